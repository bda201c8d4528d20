package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

/**
 * Stand-in for the GDT SDK's full-screen ad: a load answers on the main thread (onADReceive, or
 * onNoAD when a test called StandIn.failNext("gdt.fullscreen", code)); showing lays a plain
 * placeholder over the activity (onADOpened, onADExposure) that plays for 5 seconds or until it is
 * clicked (onADClicked), then closes (onADClosed).
 */
public class UnifiedInterstitialAD {

    private static final long PLAY_MILLIS = 5000;

    private final UnifiedInterstitialADListener listener;
    private TextView adView;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        int code = StandIn.take("gdt.fullscreen");
        StandIn.post(() -> {
            if (code != 0) {
                listener.onNoAD(new AdError(code, "stand-in load failure"));
            } else {
                listener.onADReceive();
            }
        });
    }

    public void showFullScreenAD(Activity activity) {
        adView = new TextView(activity);
        adView.setText("GDT 全屏广告");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(30, 90, 200));
        adView.setGravity(Gravity.CENTER);
        adView.setOnClickListener(v -> {
            listener.onADClicked();
            close();
        });
        activity.addContentView(adView, new ViewGroup.LayoutParams(-1, -1));
        listener.onADOpened();
        listener.onADExposure();
        TextView shown = adView;
        StandIn.postDelayed(() -> {
            if (adView == shown) {
                close();
            }
        }, PLAY_MILLIS);
    }

    public void close() {
        if (adView != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView = null;
            listener.onADClosed();
        }
    }

    public void destroy() {
        if (adView != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView = null;
        }
    }
}
