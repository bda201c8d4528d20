/*
 * Holds one entry of the ad unit id list that AdManagement.getAdUnitIdsBean reads with Jackson
 * from the stored ids response: the platform, the app package and a set of id strings for each ad
 * kind. Jackson fills it through the implicit no-argument constructor and the setters. JSON keys
 * with no matching setter are skipped rather than failing, because that parse disables
 * FAIL_ON_UNKNOWN_PROPERTIES.
 */
package com.fenvabex.ads.mg;

/**
 * Every field is a plain String that stays null when its key is absent from the JSON; nothing here
 * checks or splits the values.
 */
public class ADUnitIdsBean {

    /**
     * 聚合平台，如MoPub
     */
    private String adPlatform;

    /**
     * 包名
     */
    private String appPkgName;

    /**
     * MoPub平台里的media id，可复用
     */
    private String mediaId;

    /**
     * 普通横幅
     */
    private String ordinaryBanIds;

    /**
     * 普通的开屏广告id
     */
    private String ordinarySplashIds;

    /**
     * 普通的插屏广告id
     */
    private String ordinaryInterIds;

    /**
     * 信息流广告id
     */
    private String nativeBanIds;

    /**
     * 信息插屏广告id
     */
    private String nativeSplashIds;

    /**
     * 挪挪广告id
     */
    private String nativeInterIds;

    /**
     * Jackson derives the property name from the accessor, so getGetFreeVideoIds and
     * setGetFreeVideoIds bind the JSON key "getFreeVideoIds", which matches the field name;
     * renaming these methods changes the key that is read.
     */
    public String getGetFreeVideoIds() {
        return getFreeVideoIds;
    }

    public void setGetFreeVideoIds(String getFreeVideoIds) {
        this.getFreeVideoIds = getFreeVideoIds;
    }

    /**
     * The same naming rule binds the key "getFreeNativeInterIds" here.
     */
    public String getGetFreeNativeInterIds() {
        return getFreeNativeInterIds;
    }

    public void setGetFreeNativeInterIds(String getFreeNativeInterIds) {
        this.getFreeNativeInterIds = getFreeNativeInterIds;
    }

    /**
     * 挪挪跳转后自动播放的激励视频广告id
     */
    private String getFreeVideoIds;

    /**
     * 挪挪跳转后自动加载的信息流、插屏混合的广告id
     */
    private String getFreeNativeInterIds;

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getAppPkgName() {
        return appPkgName;
    }

    public void setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getOrdinaryBanIds() {
        return ordinaryBanIds;
    }

    public void setOrdinaryBanIds(String ordinaryBanIds) {
        this.ordinaryBanIds = ordinaryBanIds;
    }

    public String getOrdinarySplashIds() {
        return ordinarySplashIds;
    }

    public void setOrdinarySplashIds(String ordinarySplashIds) {
        this.ordinarySplashIds = ordinarySplashIds;
    }

    public String getOrdinaryInterIds() {
        return ordinaryInterIds;
    }

    public void setOrdinaryInterIds(String ordinaryInterIds) {
        this.ordinaryInterIds = ordinaryInterIds;
    }
    public String getNativeBanIds() {
        return nativeBanIds;
    }

    public void setNativeBanIds(String nativeBanIds) {
        this.nativeBanIds = nativeBanIds;
    }

    public String getNativeSplashIds() {
        return nativeSplashIds;
    }

    public void setNativeSplashIds(String nativeSplashIds) {
        this.nativeSplashIds = nativeSplashIds;
    }

    public String getNativeInterIds() {
        return nativeInterIds;
    }

    public void setNativeInterIds(String nativeInterIds) {
        this.nativeInterIds = nativeInterIds;
    }
}
