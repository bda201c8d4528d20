/*
 * Two-step view contract: build the ad's views once, then fill them with each loaded data item.
 */
package com.fenvabex.ads.common;

/**
 * 原生广告：创建广告位 View，再把广告数据填入
 */
public interface NativeAd<T> {

    void createNativeView();

    void intoView(T data);
}
