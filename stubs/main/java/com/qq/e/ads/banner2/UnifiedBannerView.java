package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

/**
 * Stand-in for the GDT SDK's banner view: a load answers on the main thread with a plain
 * placeholder banner (onADReceive, then onADExposure), or onNoAD when a test called
 * StandIn.failNext("gdt.banner", code); a click reports onADClicked.
 */
public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;
    private int loadCount;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
    }

    public void loadAD() {
        int code = StandIn.take("gdt.banner");
        StandIn.post(() -> {
            if (code != 0) {
                listener.onNoAD(new AdError(code, "stand-in load failure"));
                return;
            }
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("GDT 横幅广告 " + (++loadCount));
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(Color.rgb(30, 90, 200));
            placeholder.setGravity(Gravity.CENTER);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
