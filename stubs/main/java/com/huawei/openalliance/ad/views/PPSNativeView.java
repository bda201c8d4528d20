package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.views.interfaces.IAppDownloadButton;

/**
 * Stand-in for the Huawei ads SDK's native ad view: a RelativeLayout that holds the registered ad;
 * a download button registers once an ad is registered (the stand-in's ads are app ads).
 */
public class PPSNativeView extends RelativeLayout {

    private INativeAd nativeAd;

    public PPSNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void register(INativeAd ad) {
        nativeAd = ad;
    }

    public boolean register(IAppDownloadButton button) {
        return nativeAd != null;
    }
}
