/*
 * Base for splash ads that reports their outcome to the shared event listener as SPLASH: failures
 * reach onFailed and a normal end reaches onClosed. close() does nothing, so a splash finishes
 * only through these two paths.
 */
package com.fenvabex.ads;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.fenvabex.ads.common.AdPositionType;

/**
 * 开屏广告基类：失败时通知监听的 onFailed，结束时通知 onClosed
 */
public abstract class BaseSplash extends BaseAd {

    public BaseSplash(@NonNull Activity activity) {
        super(activity);
    }

    protected void onSplashFailed() {
        if (mAdEventListener != null) {
            mAdEventListener.onFailed(AdPositionType.SPLASH);
        }
    }

    protected void onSplashClosed() {
        if (mAdEventListener != null) {
            mAdEventListener.onClosed(AdPositionType.SPLASH);
        }
    }

    @Override
    protected void onAdInternalFailed(int code) {
        // Runs the base failure handling first, then reports onFailed so BaseSplashActivity moves
        // on to its next source.
        super.onAdInternalFailed(code);
        onSplashFailed();
    }

    @Override
    public AdPositionType adPositionType() {
        return AdPositionType.SPLASH;
    }

    @Override
    public String getAdWH() {
        // A splash fills the root view, so it reports no size string.
        return null;
    }

    @Override
    public void close() {
    }
}
