/*
 * GDT banner built on BaseAd. createAd makes a UnifiedBannerView and its container frame, and
 * showAd marks the banner wanted and loads it. The container becomes visible if an ad arrives
 * while the banner is still wanted. A click triggers a reload when the server function parameter
 * allows it. destroy removes the container from mRootView.
 */
package wj.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvabex.ads.BaseAd;
import com.fenvabex.ads.common.AdPlatform;
import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.mg.ADUnitIdsBean;
import com.fenvabex.ads.mg.AdFunctionBean;
import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.LogUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 广点通横幅：显示在游戏的横幅层底部居中
 */
public class GDTBannerAd extends BaseAd implements UnifiedBannerADListener {

    private UnifiedBannerView mBannerView;
    private FrameLayout mContainer;
    /**
     * True from showAd until close; decides whether an ad that arrives later is made visible.
     */
    private boolean mShowing;

    public GDTBannerAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void createAd() {
        // manifest 的 meta-data 优先，没有时用服务器下发的第一组 id
        String appId = AppInfoUtils.getMetaDataString("GDT_APP_ID");
        String posId = AppInfoUtils.getMetaDataString("GDT_BANNER_ID");
        List<ADUnitIdsBean> unitIds = getAdUnitIdsBean();
        // Server ids are used only when GDT_APP_ID is empty. In that case both ids come from the
        // first entry, replacing any GDT_BANNER_ID set in the manifest.
        if (TextUtils.isEmpty(appId) && unitIds != null && !unitIds.isEmpty()) {
            appId = unitIds.get(0).getMediaId();
            posId = unitIds.get(0).getOrdinaryBanIds();
        }
        mBannerView = new UnifiedBannerView(mHostActivity, appId, posId, this);
        mContainer = createBannerFrame(mBannerView);
    }

    @Override
    protected void loadAd() {
        if (mBannerView != null) {
            mBannerView.loadAD();
        }
    }

    @Override
    protected boolean showAd(String adPool) {
        // Set before loading, so that onADReceive, which may arrive later, knows to show the
        // container.
        mShowing = true;
        loadAd();
        return true;
    }

    @Override
    public void close() {
        mShowing = false;
        if (mContainer != null) {
            mContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroy() {
        close();
        if (mBannerView != null) {
            mBannerView.destroy();
            // Removed only when a banner view exists; the close call above has already hidden the
            // container.
            mRootView.removeView(mContainer);
            mBannerView = null;
            mContainer = null;
        }
        super.destroy();
    }

    @Override
    public boolean adIsShow() {
        // isShown also requires the container to be attached and all of its ancestors to be
        // visible.
        return mContainer != null && mContainer.isShown();
    }

    @Override
    public String getAdWH() {
        if (mContainer == null) {
            return null;
        }
        ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
        // Returns layout param sizes, for example "-1,150" when the width is MATCH_PARENT.
        return lp.width + "," + lp.height;
    }

    @Override
    public AdPositionType adPositionType() {
        return AdPositionType.BANNER;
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
    public void onNoAD(AdError adError) {
        // Only logged; no failure event reaches the listener, and the container stays as it was.
        LogUtils.E("gdt banner onNoAD: " + adError.getErrorCode() + " -> " + adError.getErrorMsg());
    }

    @Override
    public void onADReceive() {
        mAdIsLoaded = true;
        // After close, the ad is still marked loaded but stays hidden.
        if (mShowing && mContainer != null) {
            mContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onADExposure() {
        if (mAdEventListener != null) {
            mAdEventListener.onStart(AdPositionType.BANNER);
        }
    }

    @Override
    public void onADClicked() {
        if (mAdEventListener != null) {
            mAdEventListener.onClick(AdPositionType.BANNER);
        }
        AdFunctionBean function = getAdFunctionParam();
        // Reloads after a click when the function parameter enables click refresh.
        if (function != null && function.isEnableBnClickRefresh()) {
            loadAd();
        }
    }
}
