/*
 * Lifecycle of one ad: it is loaded, shown for an ad pool with a success flag, closed, and finally
 * destroyed.
 */
package com.fenvabex.ads.common;

/**
 * 广告的操作
 */
public interface Ads {

    void load();

    boolean show(String adPool);

    void close();

    void destroy();
}
