/*
 * Holds the banner and close-button settings that AdManagement.param2Function copies from the
 * channel section of the control response. There are no setters, so the values are fixed once
 * constructed, and the no-argument constructor leaves every flag false and every number zero.
 */
package com.fenvabex.ads.mg;

public class AdFunctionBean {

    /**
     * 横幅是否显示关闭按钮
     */
    private boolean enableBnCloseBt;

    /**
     * 是否允许点击后刷新横幅
     */
    private boolean enableBnClickRefresh;

    /**
     * 更新横幅的时间间隔
     */
    private int banRefreshInterval;

    /**
     * Filled from getSplashCloseCountdown, with no conversion applied.
     */
    private int splashCountDownMax;

    /**
     * Filled from getInterCloseCountdown.
     */
    private int interCloseBtCountDownMax;

    /**
     * Filled from getGetFreeInterCloseCountdown, the last constructor argument.
     */
    private int rewardedInterCloseBtCountDownMax;

    public AdFunctionBean() {
    }

    public AdFunctionBean(boolean enableBnCloseBt, boolean enableBnClickRefresh, int banRefreshInterval, int splashCountDownMax, int interCloseBtCountDownMax, int rewardedInterCloseBtCountDownMax) {
        this.enableBnCloseBt = enableBnCloseBt;
        this.enableBnClickRefresh = enableBnClickRefresh;
        this.banRefreshInterval = banRefreshInterval;
        this.splashCountDownMax = splashCountDownMax;
        this.interCloseBtCountDownMax = interCloseBtCountDownMax;
        this.rewardedInterCloseBtCountDownMax = rewardedInterCloseBtCountDownMax;
    }

    public int getRewardedInterCloseBtCountDownMax() {
        return rewardedInterCloseBtCountDownMax;
    }

    public boolean isEnableBnCloseBt() {
        return enableBnCloseBt;
    }

    public boolean isEnableBnClickRefresh() {
        return enableBnClickRefresh;
    }

    public int getSplashCountDownMax() {
        return splashCountDownMax;
    }

    public int getInterCloseBtCountDownMax() {
        return interCloseBtCountDownMax;
    }

    public int getBanRefreshInterval() {
        return banRefreshInterval;
    }
}
