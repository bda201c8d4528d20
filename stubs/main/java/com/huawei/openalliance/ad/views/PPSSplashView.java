package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.data.AdSlotParam;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

import standin.StandIn;

/**
 * Stand-in for the Huawei ads SDK's splash view: a load answers on the main thread with a plain
 * placeholder splash (onAdLoaded) that is dismissed after 3 seconds (onAdDismissed), or with
 * onAdFailedToLoad when a test called StandIn.failNext("hw.splash", code).
 */
public class PPSSplashView extends TextView {

    private static final long SHOW_MILLIS = 3000;

    private AdListener listener;
    private boolean destroyed;

    public PPSSplashView(Context context) {
        super(context);
    }

    public void setAdSlotParam(AdSlotParam param) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        int code = StandIn.take("hw.splash");
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (code != 0) {
                listener.onAdFailedToLoad(code);
                return;
            }
            setText("华为开屏广告");
            setTextColor(Color.WHITE);
            setBackgroundColor(Color.rgb(200, 30, 40));
            setGravity(Gravity.CENTER);
            listener.onAdLoaded();
            StandIn.postDelayed(() -> {
                if (!destroyed) {
                    listener.onAdDismissed();
                }
            }, SHOW_MILLIS);
        });
    }

    public void destroyView() {
        destroyed = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
