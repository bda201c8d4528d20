/*
 * Interstitial base that, for native and API sources, wraps the ad in a window displayer. The
 * close-button countdown comes from the server function settings, and the window's close event is
 * routed to the abstract onClose.
 */
package com.fenvabex.ads;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.fenvabex.ads.common.AdDisplayer;
import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.common.WMInterAdDisplayer;
import com.fenvabex.ads.mg.AdFunctionBean;

/**
 * 插屏广告基类
 */
public abstract class BaseInterAd extends BaseAd {

    protected AdDisplayer mAdDisplayer;
    private boolean mRewarded;

    public BaseInterAd(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void createAd() {
        if (adSourceType().equals(AdSourceType.NATIVE) || adSourceType().equals(AdSourceType.API)) {
            // Stays 0 if settings are missing or the lookup throws, which turns the countdown off;
            // rewarded interstitials use their own maximum.
            int closeBtCountDownMax = 0;
            try {
                AdFunctionBean adFunctionParam = getAdFunctionParam();
                closeBtCountDownMax = isRewarded() ? adFunctionParam.getRewardedInterCloseBtCountDownMax() : adFunctionParam.getInterCloseBtCountDownMax();
            } catch (Exception e) {
            }
            // The window reports its closing here, and the subclass handles it in onClose.
            mAdDisplayer = new WMInterAdDisplayer(mHostActivity, new WMInterAdDisplayer.WindowStateListener() {
                @Override
                public void onWindowClose() {
                    onClose();
                }
            });
            mAdDisplayer.sptCountdown(closeBtCountDownMax > 0);
            mAdDisplayer.setCountDownMaxTime(closeBtCountDownMax);
            mAdDisplayer.create();
        }
    }

    @Override
    public String getAdWH() {
        return null;
    }

    @Override
    public void close() {
    }

    public void setRewarded(boolean rewarded) {
        mRewarded = rewarded;
    }

    public boolean isRewarded() {
        return mRewarded;
    }

    public abstract void onClose();

    @Override
    public AdPositionType adPositionType() {
        return AdPositionType.INTERSTITIAL;
    }
}
