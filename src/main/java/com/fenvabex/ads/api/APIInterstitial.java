/*
 * Interstitial that requests ads from an APIAd and shows the first returned image in the window
 * displayer built by the parent. createAd makes the displayer, then the APIAd with this object as
 * its listener, then the image-and-tag view inside the displayer, so it must run before loading or
 * showing. A successful load arrives in onAdLoaded, which downloads the image, shows the displayer
 * and reports the exposure to the response handler. Clicks and exposures reported back through the
 * listener methods are forwarded to the event listener.
 */
package com.fenvabex.ads.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvabex.ads.BaseInterAd;
import com.fenvabex.ads.common.AdPlatform;
import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.common.NativeAd;
import com.fenvabex.network.callback.BitmapCallback;
import com.fenvabex.network.http.HttpUtils;
import com.fenvabex.utils.ScreenUtils;

public class APIInterstitial extends BaseInterAd implements NativeAd<APIResponseHandler>, APIAdListener {

    private APIAd mApiAd;
    private ImageView mImage;
    /**
     * Handler of the ad currently on display; it is cleared on close and destroy, so image taps
     * after that do nothing.
     */
    private APIResponseHandler apiResponseHandler;

    public APIInterstitial(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void createAd() {
        super.createAd();
        mApiAd = new APIAd(mHostActivity, this);
        createNativeView();
    }

    @Override
    public void onClose() {
        apiResponseHandler = null;
        if (mAdEventListener != null) {
            mAdEventListener.onClosed(AdPositionType.INTERSTITIAL);
        }

    }

    @Override
    protected void loadAd() {
        if (mApiAd != null) {
            mApiAd.load(AdPositionType.INTERSTITIAL);
        }
    }

    @Override
    protected boolean showAd(String adPool) {
        // Showing starts a fresh request and reports success at once; the window appears only
        // later, when the image download finishes.
        loadAd();
        return true;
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
    public boolean adIsShow() {
        return mImage != null && mImage.isShown();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The parent first clears the loaded flag and activity; then the APIAd is destroyed and
        // dropped, so a later loadAd does nothing.
        if (mApiAd != null) {
            mApiAd.destroy();
            mApiAd = null;
        }
        apiResponseHandler = null;
    }

    @Override
    public void createNativeView() {
        // 创建广告位
        Point adSize = getAdSize();
        // The default size is 69% of screen width at a 1.78 aspect ratio; for example, a
        // 1080-pixel-wide screen gives 745 by 418.
        if (adSize == null) {
            Point screenMetrics = ScreenUtils.getScreenMetrics(mHostActivity);
            int w = (int) (screenMetrics.x * 0.69);
            int h = (int) (w / 1.78);
            adSize = new Point(w, h);
        }
        FrameLayout frameLayout = new FrameLayout(mHostActivity);
        mImage = new ImageView(mHostActivity);
        mImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (apiResponseHandler != null) {
                    apiResponseHandler.onAdClicked(v);
                    apiResponseHandler.onAdJumpLandingPage();
                }
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The ad tag sits in the bottom-end corner over the image.
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        frameLayout.addView(mImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.addView(getTagView(), lp);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(adSize.x, adSize.y));
        // Needs the displayer from super.createAd, which exists because this class reports an API
        // source.
        mAdDisplayer.addChildView(frameLayout);
    }

    @Override
    public void intoView(APIResponseHandler data) {
        apiResponseHandler = data;
        try {
            APIResponse apiResponse = data.getApiResponse();
            AdData apiAdData = apiResponse.getAd();
            // Only the first batch entry is used; an empty batch shows nothing, and any exception
            // from missing fields is just printed.
            if (apiAdData.getBatch_cnt() > 0) {
                AdData.BatchMaBean batchMaBean = apiAdData.getBatch_ma().get(0);
                String imageUrl = batchMaBean.getImage();
                // Falls back to the icon when there is no image; with neither, the method returns
                // and the window is not shown.
                if (imageUrl == null) {
                    imageUrl = batchMaBean.getIcon();
                }
                if (imageUrl == null) {
                    Log.e(TAG, " fill data failed.imageurl is null.");
                    return;
                }
                HttpUtils.getInstance().get(this, imageUrl, null, new BitmapCallback() {
                    @Override
                    public void onFailure(Throwable e) {
                        // A failed download closes the window, as does any error while setting the
                        // bitmap below.
                        mAdDisplayer.close();
                    }

                    @Override
                    public void onSuccess(Bitmap result) {
                        try {
                            mImage.setImageDrawable(new BitmapDrawable(mImage.getResources(), result));
                            mAdDisplayer.show();
                            // Exposure is reported only after the image is set and the displayer
                            // is shown.
                            apiResponseHandler.onAdExposured(mImage);
                        } catch (Exception e) {
                            mAdDisplayer.close();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(APIResponseHandler apiAdResponse) {
        intoView(apiAdResponse);
    }

    @Override
    public void onFailed(APIAdErrorCode apiAdErrorCode) {
        Log.e(TAG, "onFailed: " + apiAdErrorCode);
    }

    @Override
    public void onADClicked(View v) {
        Log.d(TAG, "onADClicked: ");
        if (mAdEventListener != null) {
            mAdEventListener.onClick(AdPositionType.INTERSTITIAL);
            // Rewarded interstitials grant the reward on click, right after the click event.
            if (isRewarded()) {
                mAdEventListener.onRewarded(AdPositionType.INTERSTITIAL);
            }
        }
    }

    @Override
    public void onADExposure(View view) {
        Log.d(TAG, "onADExposure: ");
        if (mAdEventListener != null) {
            mAdEventListener.onStart(AdPositionType.INTERSTITIAL);
        }
    }
}
