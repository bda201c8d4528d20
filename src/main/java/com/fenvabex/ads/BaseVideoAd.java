/*
 * Video ad base that only adds a rewarded flag, which defaults to true, unlike the interstitial
 * one.
 */
package com.fenvabex.ads;

import android.app.Activity;
import android.support.annotation.NonNull;

/**
 * @des 视频广告基类
 */
public abstract class BaseVideoAd extends BaseAd {

    private boolean mRewarded = true;

    public BaseVideoAd(@NonNull Activity activity) {
        super(activity);
    }

    public boolean isRewarded() {
        return mRewarded;
    }

    public void setRewarded(boolean rewarded) {
        this.mRewarded = rewarded;
    }
}
