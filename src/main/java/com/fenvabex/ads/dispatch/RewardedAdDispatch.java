/*
 * Serves the VIDEO position with a network order made by splitting the AdCDBean's rewarded order
 * string on "|", or null when no bean is available.
 */
package com.fenvabex.ads.dispatch;

import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.mg.AdCDBean;

public class RewardedAdDispatch extends BaseAdDispatch {


    @Override
    protected AdPositionType getAdPositionType() {
        return AdPositionType.VIDEO;
    }

    @Override
    protected String[] getOrderStr() {
        AdCDBean param = getAdCDBean();
        if(param == null) return null;
        String order = param.getRewardedInterOrder();
        return order.split("\\|");
    }

}
