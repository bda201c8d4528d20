/*
 * Shows a GDT native express ad as an interstitial inside the base class's displayer, keeping one
 * loaded ad ready until a show request renders it. createNativeView resolves the app and position
 * ids, builds the NativeExpressAD loader and a FrameLayout container, then starts loading. The SDK
 * answers through this object's own listener methods: onADLoaded hands the view to intoView,
 * showAd calls render, and onRenderSuccess or onRenderFail opens or closes the displayer. Load
 * failures go to retryCacheITAd, which posts a delayed loadAd on the shared main-thread Handler
 * using this instance as token, and destroy removes those posts.
 */
package wj.utils;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvabex.ads.BaseInterAd;
import com.fenvabex.ads.common.AdPlatform;
import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.common.NativeAd;
import com.fenvabex.ads.mg.ADUnitIdsBean;
import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.ScreenUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import wj.utils.gdt.R;

/**
 * 广点通原生插屏
 */
public class GDTNativeInterAd extends BaseInterAd implements NativeAd<NativeExpressADView>, NativeExpressAD.NativeExpressADListener {
    private static final String TAG = GDTNativeInterAd.class.getSimpleName();
    /**
     * Delays for scheduled reloads in retryCacheITAd, in milliseconds: 10 000 for most codes and
     * 60 000 for the internal-error constant, which is also the base for the 61-fold delay.
     */
    private static final long RETRY_DELAY_MILLS_AD_NOT_FULL = 10 * 1000;
    private static final long RETRY_DELAY_MILLS_NETWORK_ERROR = 10 * 1000;
    private static final long RETRY_DELAY_MILLS_INTERNAL_ERROR = 60 * 1000;
    private static final long RETRY_DELAY_MILLS_AD_SERVER_ERROR = 10 * 1000;

    private String appId;
    private String posId;
    /**
     * Set before each loadAD call and cleared in onNoAD or onADLoaded, so at most one request is
     * in flight at a time.
     */
    private boolean isLoading;
    /**
     * Set by onADClicked and read by intoView to render the next loaded ad at once; cleared there
     * or in onClose.
     */
    private boolean isClicked;
    /**
     * Holds the tag view and the ad view; created in createNativeView and added to the displayer
     * there.
     */
    private ViewGroup mViewContainer;
    private NativeExpressAD nativeExpressAD;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    private static final int COUNT = 1;
    /**
     * Static, so shared by every instance; each post is tagged with the owning instance, so
     * destroy removes only that instance's posts.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The currently loaded ad view, null until onADLoaded and again after onClose or destroy;
     * showAd and adIsShow depend on it.
     */
    private NativeExpressADView nativeExpressADView;

    public GDTNativeInterAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void createAd() {
        super.createAd();
        createNativeView();
    }

    @Override
    public void createNativeView() {
        // Without a configured size, the width is 69% of the screen width and the height is width
        // / 1.78: on a screen 1080 px wide that gives 745 by 418.
        Point adSize = getAdSize();
        if (adSize == null) {
            Point point = ScreenUtils.getScreenMetrics(mHostActivity);
            int width = (int) (point.x * 0.69);
            int height = (int) (width / 1.78);
            adSize = new Point(width, height);
        }
        // An empty appId means both ids come from manifest meta-data; otherwise the first
        // ADUnitIdsBean replaces both, taking a different position list in the rewarded case.
        if (TextUtils.isEmpty(appId)) {
            appId = AppInfoUtils.getMetaDataString("GDT_APP_ID");
            posId = AppInfoUtils.getMetaDataString("GDT_NATIVE_INTERSTITIAL_ID");
            LogUtils.D("hands inter" + appId + "      |      " + posId);
        } else {
            ADUnitIdsBean adUnitIdsBean = getAdUnitIdsBean().get(0);
            appId = adUnitIdsBean.getMediaId();
            if (isRewarded()) {
                posId = adUnitIdsBean.getGetFreeNativeInterIds();
            } else {
                posId = adUnitIdsBean.getNativeInterIds();
            }
            LogUtils.D("server inter" + appId + "      |      " + posId);
        }
        // Only the width is passed, converted to dip; ADSize.AUTO_HEIGHT leaves the height to the
        // SDK.
        ADSize gdtSize = new ADSize(ConvertUtils.px2dip(adSize.x), ADSize.AUTO_HEIGHT);
        nativeExpressAD = new NativeExpressAD(mHostActivity, gdtSize, appId, posId, this);
        mViewContainer = new FrameLayout(mHostActivity);
        mViewContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The container has to exist before the first onADLoaded, because intoView adds views to
        // it.
        mAdDisplayer.addChildView(mViewContainer);
        load();

    }

    @Override
    public void intoView(NativeExpressADView view) {
        // The previous view is destroyed before it is replaced, so each loaded ad is released
        // once.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        nativeExpressADView = view;
        if (nativeExpressADView != null) {
            if (mViewContainer.getChildCount() > 0) {
                mViewContainer.removeAllViews();
            }
            // The tag view is pinned at 53 by 18 dp in the bottom end corner, with its text
            // cleared and the logo drawable as background.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ConvertUtils.dip2px(53F), ConvertUtils.dip2px(18F));
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            ((TextView) getTagView()).setText("");
            getTagView().setBackgroundResource(R.drawable.gdt_logo);
            mViewContainer.addView(getTagView(), layoutParams);
            mViewContainer.addView(nativeExpressADView);
            mViewContainer.requestLayout();
            // A click during display requests a new ad. When that ad arrives, it is rendered at
            // once and the flag is reset. A close before then resets the flag instead.
            if (isClicked) {
                showAd(null);
                isClicked = false;
            }
        }
    }

    @Override
    protected void loadAd() {
        // Skipped when createNativeView has not run yet or a request is already pending; COUNT
        // asks for a single ad.
        if (nativeExpressAD != null && !isLoading) {
            isLoading = true;
            nativeExpressAD.loadAD(COUNT);
        }
    }

    @Override
    protected boolean showAd(String data) {
        Log.d(TAG, isRewarded() + "start show ad. ");
        boolean isShowAd;
        // With nothing loaded, a load is started and false is returned; otherwise rendering starts
        // and the outcome arrives later through onRenderSuccess or onRenderFail.
        if (nativeExpressADView == null) {
            load();
            isShowAd = false;
        } else {
            Log.d(TAG, isRewarded() + " start render. ");
            nativeExpressADView.render();
            isShowAd = true;
        }
        return isShowAd;
    }

    @Override
    public AdSourceType adSourceType() {
        return AdSourceType.NATIVE;
    }

    @Override
    public AdPlatform adPlatformName() {
        return AdPlatform.GDT;
    }

    @Override
    public boolean adIsShow() {
        // True only while a view exists and is on screen.
        return nativeExpressADView != null && nativeExpressADView.isShown();
    }

    @Override
    public void destroy() {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
            nativeExpressADView = null;
        }
        if (nativeExpressAD != null) {
            nativeExpressAD = null;
        }
        // Drops any pending retry that was posted with this instance as token.
        HANDLER.removeCallbacksAndMessages(this);
        super.destroy();
    }

    @Override
    public void onClose() {
        // On close the listener is told both closed and rewarded, each with the VIDEO position.
        if (mAdEventListener != null) {
            mAdEventListener.onClosed(AdPositionType.VIDEO);
            mAdEventListener.onRewarded(AdPositionType.VIDEO);
        }
        isClicked = false;
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
            nativeExpressADView = null;
        }
        // The container is emptied, tag view included, and a fresh ad is requested for the next
        // show.
        mViewContainer.removeAllViews();
        load();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.d(TAG, isRewarded() + " onNoAD: " + adError.getErrorCode() + " -> " + adError.getErrorMsg());
        // Clearing the flag before retrying lets the scheduled loadAd pass its guard.
        isLoading = false;
        retryCacheITAd(adError);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.d(TAG, isRewarded() + " onADLoaded: ");
        isLoading = false;
        // Only the first view is used, matching COUNT.
        intoView(list.get(0));
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Log.d(TAG, isRewarded() + " onRenderFail: ");
        // On render failure the displayer is closed and the listener receives a close instead of a
        // start.
        mAdDisplayer.close();
        if (mAdEventListener != null) {
            mAdEventListener.onClosed(AdPositionType.VIDEO);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Log.d(TAG, isRewarded() + " onRenderSuccess: ");
        // The displayer becomes visible only after the SDK finishes rendering, not when showAd
        // returns.
        mAdDisplayer.show();
        if (mAdEventListener != null) {
            mAdEventListener.onStart(AdPositionType.VIDEO);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.d(TAG, isRewarded() + " onADExposure: ");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // A click starts loading the next ad right away, and intoView renders it because isClicked
        // is now set.
        isClicked = true;
        loadAd();
        if (mAdEventListener != null) {
            mAdEventListener.onClick(AdPositionType.VIDEO);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Log.d(TAG, isRewarded() + " onADClosed: " + (nativeExpressADView == null));
    }

    private static final int MAX_RETRY_TIMES = 3;
    private int retryCount = 0;
    private boolean mRetryTaskRunning;

    /**
     * Only one retry is pending at a time. Failures with retryCount 0 to 3 each schedule a retry
     * and raise the count; at 4 the count is reset to 0 with no retry, so the next failure begins
     * a new round. Codes that fall to the default case neither retry nor count.
     */
    private void retryCacheITAd(AdError error) {
        if (!mRetryTaskRunning) {
            if (retryCount > MAX_RETRY_TIMES) {
                retryCount = 0;
            } else {
                // retry delay depends on the SDK error code; other codes are not retried
                long delayMills = 0;
                switch (error.getErrorCode()) {
                    case 2002:
                        delayMills = RETRY_DELAY_MILLS_INTERNAL_ERROR;
                        break;
                    case 3001:
                    case 3003:
                        delayMills = RETRY_DELAY_MILLS_NETWORK_ERROR;
                        break;
                    case 5001:
                    case 5002:
                    case 5003:
                    case 6000:
                        delayMills = RETRY_DELAY_MILLS_AD_SERVER_ERROR;
                        break;
                    case 5004:
                    case 5007:
                    case 5008:
                        delayMills = RETRY_DELAY_MILLS_NETWORK_ERROR;
                        break;
                    case 5009:
                        // 61 times 60 000 ms gives 3 660 000 ms, about 61 minutes.
                        delayMills = 61 * RETRY_DELAY_MILLS_INTERNAL_ERROR;
                        break;
                    default:
                        return;
                }
                mRetryTaskRunning = true;
                Log.d(TAG, "retry cache ad after" + delayMills + " millis.");
                // Posting with this as token lets destroy cancel it, and the running flag is
                // cleared only after loadAd has been called.
                HANDLER.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                        mRetryTaskRunning = false;
                    }
                }, this, SystemClock.uptimeMillis() + delayMills);
                retryCount++;
            }
        }
    }
}
