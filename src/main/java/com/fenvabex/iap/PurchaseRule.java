/*
 * Reports, from shared preferences, whether ads were removed by purchase.
 */
package com.fenvabex.iap;

import com.fenvabex.utils.SPUtils;

/**
 * 购买记录：已购买（去广告）时不展示广告
 */
public class PurchaseRule {

    private static final String KEY_PURCHASED = "iap_purchased";
    private static final PurchaseRule INSTANCE = new PurchaseRule();

    public static PurchaseRule getInstance() {
        return INSTANCE;
    }

    public boolean isPurchased() {
        // Only a stored 1 counts; a missing key reads as 0.
        return SPUtils.getInstance().getInt(KEY_PURCHASED) == 1;
    }
}
