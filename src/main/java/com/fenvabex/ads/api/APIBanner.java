/*
 * Banner that requests an API ad when shown and again on a refresh timer, then downloads the ad's
 * image into a stretched ImageView. The data path runs as follows: showAd or the refresh task
 * calls loadAd, APIAd calls back onAdLoaded, intoView fetches the bitmap, and the success callback
 * displays it, reports exposure and schedules the next refresh. mShowing gates that last step, so
 * after close() no further image appears. The refresh handler runs on the main looper.
 */
package com.fenvabex.ads.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvabex.ads.BaseAd;
import com.fenvabex.ads.common.AdPlatform;
import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.common.NativeAd;
import com.fenvabex.ads.mg.AdFunctionBean;
import com.fenvabex.network.callback.BitmapCallback;
import com.fenvabex.network.http.HttpUtils;
import com.fenvabex.utils.LogUtils;

/**
 * API 横幅：显示在游戏的横幅层底部居中
 */
public class APIBanner extends BaseAd implements NativeAd<APIResponseHandler>, APIAdListener {

    private APIAd mApiAd;
    private FrameLayout mBannerView;
    private ImageView mImage;
    private APIResponseHandler apiResponseHandler;
    /**
     * Set by showAd and cleared by close; a bitmap that arrives while this is false is discarded.
     */
    private boolean mShowing;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending refresh.
     */
    private final Runnable mRefreshTask = this::loadAd;

    public APIBanner(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void createAd() {
        mApiAd = new APIAd(mHostActivity, this);
        createNativeView();
    }

    @Override
    public void createNativeView() {
        mImage = new ImageView(mHostActivity);
        mImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // A tap reports the click and opens the landing page only once an ad has been displayed;
        // the optional reload runs even before that.
        mImage.setOnClickListener(v -> {
            if (apiResponseHandler != null) {
                apiResponseHandler.onAdClicked(v);
                apiResponseHandler.onAdJumpLandingPage();
            }
            AdFunctionBean param = getAdFunctionParam();
            if (param != null && param.isEnableBnClickRefresh()) {
                loadAd();
            }
        });
        mBannerView = createBannerFrame(mImage);
        // Index 1 places the tag view right after the frame's first child, so the frame must
        // already hold at least one child or addView throws.
        mBannerView.addView(getTagView(), 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public void intoView(APIResponseHandler data) {
        String imageUrl = data.getImageUrl();
        // Without an image URL nothing is shown and no refresh is scheduled, so the banner stays
        // as it was until the next show or click reload.
        if (imageUrl == null) {
            LogUtils.E("api banner fill data failed, image url is null.");
            return;
        }
        HttpUtils.getInstance().get(this, imageUrl, null, new BitmapCallback() {
            @Override
            public void onFailure(Throwable e) {
                LogUtils.E("api banner image failed. " + e.getMessage());
            }

            @Override
            public void onSuccess(Bitmap result) {
                // Drops images that arrive after close() or destroy().
                if (!mShowing || mBannerView == null) {
                    return;
                }
                // The handler is adopted only once its image is on screen, so a click always acts
                // on the ad being displayed.
                apiResponseHandler = data;
                mImage.setImageBitmap(result);
                mBannerView.setVisibility(View.VISIBLE);
                mAdIsLoaded = true;
                data.onAdExposured(mImage);
                // A refresh is scheduled only after a successful display; a request, parse or
                // image failure does not reschedule one.
                scheduleRefresh();
            }
        });
    }

    /**
     * 按服务器的刷新间隔（秒）重新请求
     */
    private void scheduleRefresh() {
        // Cancels any earlier pending refresh, so at most one is queued.
        mHandler.removeCallbacks(mRefreshTask);
        AdFunctionBean function = getAdFunctionParam();
        if (function != null && function.getBanRefreshInterval() > 0) {
            // The interval is in seconds and multiplied as a long; e.g. 30 posts the reload 30000
            // ms later. Zero, a negative value or missing parameters turn auto refresh off.
            mHandler.postDelayed(mRefreshTask, function.getBanRefreshInterval() * 1000L);
        }
    }

    @Override
    protected void loadAd() {
        if (mApiAd != null) {
            mApiAd.load(AdPositionType.BANNER);
        }
    }

    @Override
    protected boolean showAd(String adPool) {
        mShowing = true;
        // Returns true as soon as the request starts; whether an ad appears is known only later,
        // through the callbacks.
        loadAd();
        return true;
    }

    @Override
    public void close() {
        mShowing = false;
        // Stops the refresh timer so a closed banner does not keep requesting ads.
        mHandler.removeCallbacks(mRefreshTask);
        if (mBannerView != null) {
            mBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroy() {
        // Calls close() first, so the timer is cancelled and mShowing is cleared before the views
        // go away.
        close();
        if (mBannerView != null) {
            mRootView.removeView(mBannerView);
            mBannerView = null;
        }
        if (mApiAd != null) {
            // Destroying APIAd nulls its listener, so a reply still in flight never reaches this
            // banner.
            mApiAd.destroy();
            mApiAd = null;
        }
        apiResponseHandler = null;
        super.destroy();
    }

    @Override
    public boolean adIsShow() {
        // isShown is true only when the view and all of its ancestors are visible and attached.
        return mBannerView != null && mBannerView.isShown();
    }

    @Override
    public String getAdWH() {
        if (mBannerView == null) {
            return null;
        }
        ViewGroup.LayoutParams lp = mBannerView.getLayoutParams();
        // Reports layout-param values, so MATCH_PARENT or WRAP_CONTENT appear as their negative
        // constants, e.g. "-1,-2".
        return lp.width + "," + lp.height;
    }

    @Override
    public AdPositionType adPositionType() {
        return AdPositionType.BANNER;
    }

    @Override
    public AdSourceType adSourceType() {
        return AdSourceType.API;
    }

    @Override
    public AdPlatform adPlatformName() {
        // This name is what BaseAdDispatch.sort matches against the server's banner order.
        return AdPlatform.XUNFEI;
    }

    @Override
    public void onAdLoaded(APIResponseHandler apiAdResponse) {
        intoView(apiAdResponse);
    }

    @Override
    public void onFailed(APIAdErrorCode apiAdErrorCode) {
        // The failure is only logged; the banner keeps its current state and no retry is queued.
        LogUtils.E("api banner failed: " + apiAdErrorCode);
    }

    @Override
    public void onADClicked(View v) {
        // Reached through APIResponseHandler.onAdClicked, because APIAd hands this banner to the
        // handler as its listener.
        if (mAdEventListener != null) {
            mAdEventListener.onClick(AdPositionType.BANNER);
        }
    }

    @Override
    public void onADExposure(View view) {
        // Reached through APIResponseHandler.onAdExposured when a bitmap is displayed, and
        // forwarded as onStart.
        if (mAdEventListener != null) {
            mAdEventListener.onStart(AdPositionType.BANNER);
        }
    }
}
