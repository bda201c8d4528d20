/*
 * Carries a network priority string for each ad format plus three integer timing values, built by
 * AdManagement.param2CD from the channel and API sections of the control response. Each order
 * string holds network names joined by "|", which dispatch classes split into an ordered array;
 * for example, "admob|applovin|mopub|kouliao" splits into four entries in that order.
 */
package com.fenvabex.ads.mg;

public class AdCDBean {

    /**
     * 主横幅渠道展示优先级，"admob|applovin|mopub|kouliao"
     * */
    private String bnOrder;

    /**
     * 主插屏渠道展示优先级，"admob|applovin|mopub|kouliao"
     * */
    private String interOrder;

    /**
     * 主开屏渠道展示优先级，"admob|applovin|mopub|kouliao"
     * */
    private String splashOrder;

    /**
     * 挪挪插屏/激励/广告渠道展示优先级，"admob|applovin|mopub|kouliao"
     */
    private String rewardedInterOrder;

    /**
     * 插屏广告请求间隔(/调用插屏广告API接口时，从上一次显示广告的时间开始，间隔至少多少毫秒进行下一次请求)，以广告结束节点为准
     * */
    private int apiInterAdCD;

    /**
     * 插屏广告最小时间间隔(点击或展示了一次广告后，在求下次广告时，需间隔至少多少毫秒再请求广告)，以广告加载节点为准
     * */
    private int commonAdCD;

    /**
     * 开始展示推荐广告的时间（为负数时，请勿展示推荐），以广告加载节点为准
     * */
    private int promoAdShowTiming;

    /**
     * The two cooldowns are adjacent ints, so swapping apiInterAdCD and commonAdCD at a call site
     * still compiles and silently mixes them up; param2CD passes the API interval first and the
     * channel interval second.
     */
    public AdCDBean(String bnOrder, String interOrder, String splashOrder, String rewardedInterOrder, int apiInterAdCD, int commonAdCD, int promoAdShowTiming) {
        this.bnOrder = bnOrder;
        this.interOrder = interOrder;
        this.splashOrder = splashOrder;
        this.rewardedInterOrder = rewardedInterOrder;
        this.apiInterAdCD = apiInterAdCD;
        this.commonAdCD = commonAdCD;
        this.promoAdShowTiming = promoAdShowTiming;
    }

    /**
     * RewardedAdDispatch.getOrderStr reads this and splits it on "|"; param2CD fills it from
     * getGetFreeOriginPriority of the channel section.
     */
    public String getRewardedInterOrder() {
        return rewardedInterOrder;
    }

    public void setRewardedInterOrder(String rewardedInterOrder) {
        this.rewardedInterOrder = rewardedInterOrder;
    }

    public int getApiInterAdCD() {
        return apiInterAdCD;
    }

    public void setApiInterAdCD(int apiInterAdCD) {
        this.apiInterAdCD = apiInterAdCD;
    }

    public int getCommonAdCD() {
        return commonAdCD;
    }

    public void setCommonAdCD(int commonAdCD) {
        this.commonAdCD = commonAdCD;
    }

    public int getPromoAdShowTiming() {
        return promoAdShowTiming;
    }

    public void setPromoAdShowTiming(int promoAdShowTiming) {
        this.promoAdShowTiming = promoAdShowTiming;
    }

    public String getBnOrder() {
        return bnOrder;
    }

    public void setBnOrder(String bnOrder) {
        this.bnOrder = bnOrder;
    }

    public String getInterOrder() {
        return interOrder;
    }

    public void setInterOrder(String interOrder) {
        this.interOrder = interOrder;
    }

    public String getSplashOrder() {
        return splashOrder;
    }

    public void setSplashOrder(String splashOrder) {
        this.splashOrder = splashOrder;
    }
}
