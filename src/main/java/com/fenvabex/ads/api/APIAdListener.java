/*
 * Callbacks from APIAd and APIResponseHandler: a loaded ad or a failure code, then click and
 * exposure notices.
 */
package com.fenvabex.ads.api;

import android.view.View;

public interface APIAdListener {

    void onAdLoaded(APIResponseHandler apiAdResponse);

    void onFailed(APIAdErrorCode apiAdErrorCode);

    void onADClicked(View v);

    void onADExposure(View view);
}
