/*
 * Full-screen splash backed by the API ad server. showAd requests an ad and onAdLoaded downloads
 * its image. A successful download makes the hidden overlay visible, reports exposure and starts a
 * one-second countdown on the skip label. Every way out goes through end(), which acts only once:
 * a failure to load the ad or its image reports onFailed so the splash screen tries its next
 * source, while the countdown reaching zero or a tap on skip reports onClosed. destroy() marks the
 * splash as ended without notifying anyone.
 */
package com.fenvabex.ads.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvabex.ads.BaseSplash;
import com.fenvabex.ads.common.AdPlatform;
import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.common.NativeAd;
import com.fenvabex.ads.mg.AdFunctionBean;
import com.fenvabex.network.callback.BitmapCallback;
import com.fenvabex.network.http.HttpUtils;
import com.fenvabex.utils.LogUtils;

/**
 * API 开屏：全屏显示广告图，倒计时结束或点跳过后结束
 */
public class APISplash extends BaseSplash implements NativeAd<APIResponseHandler>, APIAdListener {

    /**
     * Seconds used when parameters are missing or give no positive maximum.
     */
    private static final int DEFAULT_COUNTDOWN = 5;

    private APIAd mApiAd;
    private FrameLayout mSplashView;
    private ImageView mImage;
    private TextView mSkipBt;
    private APIResponseHandler apiResponseHandler;
    /**
     * Counts down to zero; the label shows the value before each decrement.
     */
    private int mSecondsLeft;
    /**
     * Set by end() or destroy(); blocks a second end and any image that arrives afterwards.
     */
    private boolean mEnded;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public APISplash(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void createAd() {
        mApiAd = new APIAd(mHostActivity, this);
        createNativeView();
    }

    @Override
    public void createNativeView() {
        // mRootView must be set before this runs, because the overlay is attached to it at the
        // end; BaseSplashActivity sets it before create().
        mSplashView = new FrameLayout(mHostActivity);
        mSplashView.setBackgroundColor(Color.BLACK);
        // Hidden until an image has been downloaded, so a failed attempt never shows the black
        // backdrop.
        mSplashView.setVisibility(View.GONE);
        mImage = new ImageView(mHostActivity);
        mImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mImage.setOnClickListener(v -> {
            // Taps before an ad is displayed do nothing.
            if (apiResponseHandler != null) {
                apiResponseHandler.onAdClicked(v);
                apiResponseHandler.onAdJumpLandingPage();
            }
        });
        mSplashView.addView(mImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Children are added as image, tag, then skip, so FrameLayout draws the skip label on top.
        mSplashView.addView(getTagView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        mSkipBt = new TextView(mHostActivity);
        mSkipBt.setTextColor(Color.WHITE);
        mSkipBt.setBackgroundColor(Color.DKGRAY);
        // Skipping counts as a normal close, not a failure.
        mSkipBt.setOnClickListener(v -> end(false));
        mSplashView.addView(mSkipBt, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        mRootView.addView(mSplashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void intoView(APIResponseHandler data) {
        String imageUrl = data.getImageUrl();
        if (imageUrl == null) {
            LogUtils.E("api splash fill data failed, image url is null.");
            // Reporting a failure lets BaseSplashActivity move on to its next splash source.
            end(true);
            return;
        }
        HttpUtils.getInstance().get(this, imageUrl, null, new BitmapCallback() {
            @Override
            public void onFailure(Throwable e) {
                end(true);
            }

            @Override
            public void onSuccess(Bitmap result) {
                // An image that arrives after a skip, a failure or destroy is ignored.
                if (mEnded) {
                    return;
                }
                apiResponseHandler = data;
                mImage.setImageBitmap(result);
                mSplashView.setVisibility(View.VISIBLE);
                mAdIsLoaded = true;
                data.onAdExposured(mImage);
                AdFunctionBean function = getAdFunctionParam();
                // E.g. splashCountDownMax 3 gives 3 seconds, while 0, a negative value or missing
                // parameters fall back to 5.
                mSecondsLeft = function != null && function.getSplashCountDownMax() > 0 ? function.getSplashCountDownMax() : DEFAULT_COUNTDOWN;
                // Runs the first tick at once, so the label shows the full count as soon as the
                // image appears.
                countdown.run();
            }
        });
    }

    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // Trace for 3: the label shows 3, then 2 after one second and 1 after two, and the
            // splash ends at three seconds.
            if (mSecondsLeft <= 0) {
                end(false);
                return;
            }
            mSkipBt.setText("跳过 " + mSecondsLeft--);
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * 只结束一次：失败时通知 onFailed，否则通知 onClosed
     */
    private void end(boolean failed) {
        if (mEnded) {
            return;
        }
        mEnded = true;
        // Stops pending ticks, so the label stops updating once the splash has ended.
        mHandler.removeCallbacks(countdown);
        if (failed) {
            onSplashFailed();
        } else {
            onSplashClosed();
        }
    }

    @Override
    protected void loadAd() {
        if (mApiAd != null) {
            mApiAd.load(AdPositionType.SPLASH);
        }
    }

    @Override
    protected boolean showAd(String adPool) {
        // adPool is ignored; true only means the request was sent, and the outcome arrives through
        // end().
        loadAd();
        return true;
    }

    @Override
    public void destroy() {
        // Set directly instead of calling end(), so destroying a splash reports neither onFailed
        // nor onClosed.
        mEnded = true;
        mHandler.removeCallbacks(countdown);
        if (mSplashView != null) {
            mRootView.removeView(mSplashView);
            mSplashView = null;
        }
        if (mApiAd != null) {
            // Nulls APIAd's listener, so a reply still in flight is dropped.
            mApiAd.destroy();
            mApiAd = null;
        }
        apiResponseHandler = null;
        super.destroy();
    }

    @Override
    public boolean adIsShow() {
        return mSplashView != null && mSplashView.isShown();
    }

    @Override
    public AdSourceType adSourceType() {
        return AdSourceType.API;
    }

    @Override
    public AdPlatform adPlatformName() {
        return AdPlatform.XUNFEI;
    }

    @Override
    public void onAdLoaded(APIResponseHandler apiAdResponse) {
        intoView(apiAdResponse);
    }

    @Override
    public void onFailed(APIAdErrorCode apiAdErrorCode) {
        LogUtils.E("api splash failed: " + apiAdErrorCode);
        // Any request, parse or no-ad error ends the splash as a failure.
        end(true);
    }

    @Override
    public void onADClicked(View v) {
        if (mAdEventListener != null) {
            mAdEventListener.onClick(AdPositionType.SPLASH);
        }
    }

    @Override
    public void onADExposure(View view) {
        if (mAdEventListener != null) {
            mAdEventListener.onStart(AdPositionType.SPLASH);
        }
    }
}
