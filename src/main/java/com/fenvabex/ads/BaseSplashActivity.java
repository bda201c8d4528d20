/*
 * Splash screen that walks the server's pipe-separated splash order. For each entry it asks the
 * subclass for a BaseSplash and shows one at a time inside a FrameLayout root. Each splash reports
 * back through the AdEventListener methods: onFailed moves on to the next entry, and onClosed ends
 * the screen. When the order runs out or a splash closes, the subclass's next intent is started
 * and the activity finishes, and this happens only once.
 */
package com.fenvabex.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.listener.AdEventListener;
import com.fenvabex.ads.mg.AdCDBean;
import com.fenvabex.ads.mg.AdManagement;

/**
 * 开屏页：按服务器的开屏顺序依次尝试，展示结束或都失败后进入下一个界面
 */
public abstract class BaseSplashActivity extends Activity implements AdEventListener {

    private FrameLayout mRootView;
    /**
     * Stays empty when there are no parameters or no splash order, so onCreate goes straight to
     * the next screen.
     */
    private String[] mOrder = new String[0];
    /**
     * Advanced before each splash is created, so a failure resumes at the entry after it; e.g.
     * with order "x|y", a failure of x leads to y being tried.
     */
    private int mNextIndex;
    private BaseSplash mCurrentSplash;
    private boolean mFinished;

    protected abstract Intent getNextActivityIntent();

    protected abstract BaseSplash createSplash(String splashSource);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = new FrameLayout(this);
        setContentView(mRootView);
        AdCDBean cd = AdManagement.getInstance().getAdCDParam();
        if (cd != null && cd.getSplashOrder() != null) {
            mOrder = cd.getSplashOrder().split("\\|");
        }
        showNextSplash();
    }

    private void showNextSplash() {
        while (mNextIndex < mOrder.length) {
            BaseSplash splash = createSplash(mOrder[mNextIndex++]);
            // Sources that createSplash does not handle are skipped.
            if (splash == null) {
                continue;
            }
            mCurrentSplash = splash;
            splash.setRootView(mRootView);
            splash.setAdEventListener(this);
            splash.create();
            // 创建失败时已经通过 onFailed 进入下一个
            if (splash.isAdCreateSuccess()) {
                splash.show(null);
            }
            return;
        }
        next();
    }

    private void next() {
        // Keeps the next screen from being started twice if callbacks arrive after it already ran.
        if (mFinished) {
            return;
        }
        mFinished = true;
        Intent intent = getNextActivityIntent();
        if (intent != null) {
            startActivity(intent);
        }
        finish();
    }

    private void endSplash(boolean tryNext) {
        // Ignores callbacks that arrive when no splash is current.
        if (mCurrentSplash == null) {
            return;
        }
        mCurrentSplash.destroy();
        // Cleared before the next splash is chosen, because showNextSplash stores the new one
        // here.
        mCurrentSplash = null;
        if (tryNext) {
            showNextSplash();
        } else {
            next();
        }
    }

    @Override
    public void onFailed(AdPositionType type) {
        endSplash(true);
    }

    @Override
    public void onClosed(AdPositionType type) {
        endSplash(false);
    }

    @Override
    public void onStart(AdPositionType type) {
    }

    @Override
    public void onClick(AdPositionType type) {
    }

    @Override
    public void onRewarded(AdPositionType type) {
    }

    @Override
    protected void onDestroy() {
        // Covers leaving the screen while a splash is still showing.
        if (mCurrentSplash != null) {
            mCurrentSplash.destroy();
            mCurrentSplash = null;
        }
        super.onDestroy();
    }
}
