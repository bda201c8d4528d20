/*
 * Wraps one parsed server response and acts on its first creative: it picks the image URL, fires
 * the exposure and click tracking GETs, and opens the landing page. Tracking requests go out
 * before the listener is told, and each URL in a list is requested on its own.
 */
package com.fenvabex.ads.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.fenvabex.network.callback.StringCallback;
import com.fenvabex.network.http.HttpUtils;

import java.util.List;

/**
 * 一条 API 广告：上报曝光、点击，打开落地页
 */
public class APIResponseHandler {

    private static final String TAG = APIResponseHandler.class.getSimpleName();

    private final Activity mActivity;
    private final APIResponse mApiResponse;
    private final APIAdListener mListener;

    public APIResponseHandler(Activity activity, APIResponse apiResponse, APIAdListener listener) {
        mActivity = activity;
        mApiResponse = apiResponse;
        mListener = listener;
    }

    public APIResponse getApiResponse() {
        return mApiResponse;
    }

    private AdData.BatchMaBean getBatch() {
        // The creative list may be missing or empty, and then this returns null. Every action
        // below then does nothing except notify the listener.
        List<AdData.BatchMaBean> batch = mApiResponse.getAd().getBatch_ma();
        return batch == null || batch.isEmpty() ? null : batch.get(0);
    }

    /**
     * 第一条素材的大图，没有时用图标；都没有时为 null
     */
    String getImageUrl() {
        AdData.BatchMaBean batch = getBatch();
        if (batch == null) {
            return null;
        }
        // E.g. a creative that has only an icon returns the icon URL.
        return batch.getImage() != null ? batch.getImage() : batch.getIcon();
    }

    public void onAdExposured(View view) {
        AdData.BatchMaBean batch = getBatch();
        report(batch == null ? null : batch.getImpr_urls());
        // The listener is told even when there was nothing to report.
        mListener.onADExposure(view);
    }

    public void onAdClicked(View view) {
        AdData.BatchMaBean batch = getBatch();
        report(batch == null ? null : batch.getClick_urls());
        mListener.onADClicked(view);
    }

    public void onAdJumpLandingPage() {
        AdData.BatchMaBean batch = getBatch();
        if (batch != null && batch.getLanding_url() != null) {
            // Opens the URL with ACTION_VIEW from the host activity, leaving it to whatever app
            // handles the link.
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(batch.getLanding_url())));
        }
    }

    private void report(List<String> urls) {
        if (urls == null) {
            return;
        }
        // Fire-and-forget: each URL gets its own GET, failures are only logged and none is
        // retried; an empty list sends nothing.
        for (String url : urls) {
            HttpUtils.getInstance().get(this, url, null, new StringCallback() {
                @Override
                public void onFailure(Throwable t) {
                    Log.e(TAG, "report failed: " + url);
                }

                @Override
                public void onSuccess(String result) {
                }
            });
        }
    }
}
