/*
 * Sends one GET request to the ad server for a position and turns the reply into an
 * APIResponseHandler or an APIAdErrorCode. The same listener that receives onAdLoaded is handed to
 * the handler, so later exposure and click notices reach it as well. After destroy() the listener
 * is null and any late reply is dropped.
 */
package com.fenvabex.ads.api;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.network.callback.StringCallback;
import com.fenvabex.network.http.HttpRequest;
import com.fenvabex.network.http.HttpUtils;
import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.DeviceUtils;

import java.util.Locale;

/**
 * 向 API 广告服务器请求一个广告位的广告
 */
public class APIAd {

    private static final String TAG = APIAd.class.getSimpleName();
    private static final String URL_API_AD = "https://adapi.example/api/ad";

    private Activity mActivity;
    private APIAdListener mListener;

    public APIAd(Activity activity, APIAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void load(AdPositionType positionType) {
        // The query carries the lowercased position name, the package name and the device id.
        // Locale.US keeps the name stable: e.g. INTERSTITIAL becomes "interstitial" even when the
        // default locale is Turkish.
        HttpRequest request = new HttpRequest.ClientBuilder()
                .addUrlParams("pos", positionType.name().toLowerCase(Locale.US))
                .addUrlParams("appid", AppInfoUtils.getPackageName())
                .addUrlParams("uuid", DeviceUtils.getDeviceIdV2())
                .build();
        HttpUtils.getInstance().get(this, URL_API_AD, request, new StringCallback() {
            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "api ad request failed. " + t.getMessage());
                if (mListener != null) {
                    mListener.onFailed(APIAdErrorCode.NETWORK_ERROR);
                }
            }

            @Override
            public void onSuccess(String body) {
                // Null after destroy(), so a reply for a destroyed ad is discarded before parsing.
                if (mListener == null) {
                    return;
                }
                APIResponse response;
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    // Unknown JSON fields are ignored, so only a malformed body or a type mismatch
                    // yields PARSE_ERROR.
                    objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
                    response = objectMapper.readValue(body, APIResponse.class);
                } catch (Exception e) {
                    mListener.onFailed(APIAdErrorCode.PARSE_ERROR);
                    return;
                }
                // A body that parses to null, e.g. the JSON literal null, or one that has no "ad"
                // counts as NO_AD. APIResponseHandler relies on getAd() being non-null.
                if (response == null || response.getAd() == null) {
                    mListener.onFailed(APIAdErrorCode.NO_AD);
                    return;
                }
                mListener.onAdLoaded(new APIResponseHandler(mActivity, response, mListener));
            }
        });
    }

    /**
     * 销毁后不再回调
     */
    public void destroy() {
        mListener = null;
        mActivity = null;
    }
}
