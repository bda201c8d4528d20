/*
 * Shows a fixed placeholder instead of ad content: its height is the width divided by 1.78 (200 dp
 * when the width is full), not the requested height, and render never reports onRenderFail.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.StandIn;

/**
 * Stand-in for the GDT SDK's native express ad view: a plain placeholder that renders at once
 * (onRenderSuccess, then onADExposure) and reports a click as onADClicked, then
 * onADLeftApplication.
 */
public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        TextView placeholder = new TextView(context);
        placeholder.setText("GDT 广告");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(30, 90, 200));
        placeholder.setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int width = adSize.getWidth() > 0 ? (int) (adSize.getWidth() * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        addView(placeholder, new LayoutParams(width, (int) (width > 0 ? width / 1.78f : 200 * density)));
        setOnClickListener(v -> {
            listener.onADClicked(this);
            listener.onADLeftApplication(this);
        });
    }

    public void render() {
        StandIn.post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
