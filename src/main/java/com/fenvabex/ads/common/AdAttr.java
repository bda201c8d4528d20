/*
 * Read-only state of an ad: the dispatchers query adIsShow and getAdWH, and sort matches on
 * adPlatformName.
 */
package com.fenvabex.ads.common;

/**
 * 广告的属性
 */
public interface AdAttr {

    boolean isLoaded();

    boolean adIsShow();

    /**
     * 广告宽高，"宽,高"（像素）
     */
    String getAdWH();

    AdPositionType adPositionType();

    AdSourceType adSourceType();

    AdPlatform adPlatformName();
}
