/*
 * Shows an interstitial as a full-screen overlay window added through the Activity's
 * WindowManager. The overlay dims the screen, centres the ad and puts a square close label at the
 * ad's top-right corner. create() must run before addChildView and show(). show() reads the
 * countdown settings, and while the countdown runs the label shows the seconds left and ignores
 * taps. close() stops the timer, removes the window and notifies WindowStateListener, once per
 * show.
 */
package com.fenvabex.ads.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvabex.utils.ConvertUtils;

/**
 * 通过 WindowManager 在 Activity 上方显示全屏窗口，广告居中，右上角为关闭按钮
 */
public class WMInterAdDisplayer implements AdDisplayer {

    private static final String CLOSE_TEXT = "X";

    private final Activity mActivity;
    private final WindowStateListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FrameLayout mWindowView;
    private FrameLayout mContent;
    private TextView mCloseBt;
    private boolean mSptCountdown;
    private int mCountDownMaxTime;
    /**
     * Seconds until the close label accepts taps, where 0 means it can be closed; reset on each
     * show().
     */
    private int mSecondsLeft;
    /**
     * Guards show() and close() so the window is always added and removed in pairs.
     */
    private boolean mShowing;

    public interface WindowStateListener {
        void onWindowClose();
    }

    public WMInterAdDisplayer(Activity activity, WindowStateListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void sptCountdown(boolean support) {
        mSptCountdown = support;
    }

    @Override
    public void setCountDownMaxTime(int seconds) {
        mCountDownMaxTime = seconds;
    }

    @Override
    public void create() {
        mWindowView = new FrameLayout(mActivity);
        // Translucent black backdrop; because it is clickable, it consumes taps that land outside
        // the ad.
        mWindowView.setBackgroundColor(0x99000000);
        mWindowView.setClickable(true);
        mContent = new FrameLayout(mActivity);
        mWindowView.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mCloseBt = new TextView(mActivity);
        mCloseBt.setGravity(Gravity.CENTER);
        mCloseBt.setTextColor(Color.WHITE);
        mCloseBt.setBackgroundColor(Color.DKGRAY);
        mCloseBt.setOnClickListener(v -> {
            // Taps during the countdown are ignored.
            if (mSecondsLeft <= 0) {
                close();
            }
        });
        // 28 dp converted to pixels for the current screen density.
        int size = ConvertUtils.dip2px(mActivity, 28);
        mContent.addView(mCloseBt, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    @Override
    public void addChildView(View view) {
        // 广告在关闭按钮之下
        mContent.addView(view, 0);
    }

    @Override
    public void show() {
        if (mShowing) {
            return;
        }
        mShowing = true;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Default params plus match-parent size give a full-screen window over this Activity.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mActivity.getWindowManager().addView(mWindowView, lp);
        // Without countdown support the label shows X at once. E.g. with support and a maximum of
        // 5, it shows 5 and becomes tappable after five seconds.
        mSecondsLeft = mSptCountdown ? mCountDownMaxTime : 0;
        tick.run();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A maximum of 0 or below also shows X right away.
            mCloseBt.setText(mSecondsLeft > 0 ? String.valueOf(mSecondsLeft) : CLOSE_TEXT);
            if (mSecondsLeft > 0) {
                // Each tick posts the next one, so the chain lasts about mSecondsLeft seconds
                // unless close() clears the handler.
                mHandler.postDelayed(() -> {
                    mSecondsLeft--;
                    run();
                }, 1000);
            }
        }
    };

    @Override
    public void close() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        // Clears every queued tick; the handler belongs to this displayer only, so nothing else is
        // cancelled.
        mHandler.removeCallbacksAndMessages(null);
        mActivity.getWindowManager().removeView(mWindowView);
        // The listener is called after the window is gone.
        if (mListener != null) {
            mListener.onWindowClose();
        }
    }
}
