package com.fenvabex.sdk.promo;

import android.util.Log;

/**
 * Stand-in for the maker's cross-promotion SDK, which no registry serves: it has no promo to
 * show unless a test's own call gives it one.
 */
public class LBPromo {

    private static final LBPromo INSTANCE = new LBPromo();
    private boolean mHasPromo;

    public static LBPromo getInstance() {
        return INSTANCE;
    }

    public void setHasPromo(boolean hasPromo) {
        mHasPromo = hasPromo;
    }

    /**
     * Whether a promo interstitial was shown.
     */
    public boolean showInterstitial() {
        Log.i("LBPromo", mHasPromo ? "promo interstitial shown" : "no promo to show");
        return mHasPromo;
    }
}
