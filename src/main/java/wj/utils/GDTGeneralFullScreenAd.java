/*
 * Shows a GDT full-screen interstitial as a splash on BaseSplash. showAd only starts loading, and
 * onADReceive shows the ad right away. onADOpened and onADClosed bracket the time during which
 * adIsShow returns true. Closing hands control back through onSplashClosed, and a load failure
 * through onSplashFailed.
 */
package wj.utils;

import android.app.Activity;

import com.fenvabex.ads.BaseSplash;
import com.fenvabex.ads.common.AdPlatform;
import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.LogUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通全屏广告，作为开屏展示
 */
public class GDTGeneralFullScreenAd extends BaseSplash implements UnifiedInterstitialADListener {

    private UnifiedInterstitialAD mFullScreenAD;
    private boolean mShown;

    public GDTGeneralFullScreenAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void createAd() {
        // Both ids come only from manifest meta-data; there is no server fallback here.
        mFullScreenAD = new UnifiedInterstitialAD(mHostActivity, AppInfoUtils.getMetaDataString("GDT_APP_ID"),
                AppInfoUtils.getMetaDataString("GDT_FULL_SCREEN_ID"), this);
    }

    @Override
    protected void loadAd() {
        if (mFullScreenAD != null) {
            mFullScreenAD.loadFullScreenAD();
        }
    }

    /**
     * 加载完成后在 onADReceive 中展示
     */
    @Override
    protected boolean showAd(String adPool) {
        loadAd();
        // Returns true before any ad has loaded; a later failure arrives through onNoAD.
        return true;
    }

    @Override
    public void destroy() {
        if (mFullScreenAD != null) {
            mFullScreenAD.destroy();
            mFullScreenAD = null;
        }
        // Reset so that adIsShow is false after destroy, even if no close callback came.
        mShown = false;
        super.destroy();
    }

    @Override
    public boolean adIsShow() {
        return mShown;
    }

    @Override
    public AdSourceType adSourceType() {
        return AdSourceType.SDK;
    }

    @Override
    public AdPlatform adPlatformName() {
        return AdPlatform.GDT;
    }

    @Override
    public void onADReceive() {
        mAdIsLoaded = true;
        if (mFullScreenAD != null) {
            mFullScreenAD.showFullScreenAD(mHostActivity);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.E("gdt full screen onNoAD: " + adError.getErrorCode() + " -> " + adError.getErrorMsg());
        // Every load failure ends the splash through onSplashFailed.
        onSplashFailed();
    }

    @Override
    public void onADOpened() {
        mShown = true;
    }

    @Override
    public void onADExposure() {
        if (mAdEventListener != null) {
            mAdEventListener.onStart(AdPositionType.SPLASH);
        }
    }

    @Override
    public void onADClicked() {
        if (mAdEventListener != null) {
            mAdEventListener.onClick(AdPositionType.SPLASH);
        }
    }

    @Override
    public void onADClosed() {
        // Cleared before onSplashClosed, so the ad reads as not shown while that call runs.
        mShown = false;
        onSplashClosed();
    }
}
