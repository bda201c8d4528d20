/*
 * Container for an interstitial ad: create comes first, then the countdown options are set and the
 * ad view is added, then show; close takes it away.
 */
package com.fenvabex.ads.common;

import android.view.View;

/**
 * 插屏广告的展示容器
 */
public interface AdDisplayer {

    /**
     * 关闭按钮是否倒计时
     */
    void sptCountdown(boolean support);

    /**
     * 倒计时秒数
     */
    void setCountDownMaxTime(int seconds);

    void create();

    void addChildView(View view);

    void show();

    void close();
}
