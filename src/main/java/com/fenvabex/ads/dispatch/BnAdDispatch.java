/*
 * Banner dispatcher whose platform order is the server's banner order split on "|", e.g. "a|b"
 * becomes {"a","b"}. No parameters or no order gives null, which keeps the insertion order.
 */
package com.fenvabex.ads.dispatch;

import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.mg.AdCDBean;

public class BnAdDispatch extends BaseAdDispatch {

    @Override
    protected AdPositionType getAdPositionType() {
        return AdPositionType.BANNER;
    }

    @Override
    protected String[] getOrderStr() {
        AdCDBean param = getAdCDBean();
        if (param == null || param.getBnOrder() == null) return null;
        return param.getBnOrder().split("\\|");
    }
}
