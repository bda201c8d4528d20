package com.huawei.openalliance.ad.inter;

import android.content.Context;

/**
 * Stand-in for the Huawei ads SDK's entry point (the real SDK is not served by any registry).
 */
public class HiAd {

    private static final HiAd INSTANCE = new HiAd();

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }

    public void enableUserInfo(boolean enable) {
    }
}
