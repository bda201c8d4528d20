/*
 * Mutable holder for splash priority and skip countdown. Values are stored as given, with no range
 * check, and AdManager.getSplashRules fills a fresh one on each call.
 */
package com.fenvabex.ads.manager;

/**
 * 开屏规则
 */
public class SplashRulesBean {

    /**
     * 开屏优先级，如 "SDK"、"NATIVE"
     */
    private String splashPriority;

    /**
     * 跳过倒计时（秒）
     */
    private int splashCountdown;

    public String getSplashPriority() {
        return splashPriority;
    }

    public void setSplashPriority(String splashPriority) {
        this.splashPriority = splashPriority;
    }

    public int getSplashCountdown() {
        return splashCountdown;
    }

    public void setSplashCountdown(int splashCountdown) {
        this.splashCountdown = splashCountdown;
    }
}
