package com.huawei.openalliance.ad.inter.listeners;

/**
 * Stand-in for the Huawei ads SDK's splash listener.
 */
public interface AdListener {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdDismissed();
}
