/*
 * Two-method contract through which a game shows a splash ad and later tears it down.
 */
package com.fenvabex.ads;

public interface IGameSplashAd {

    void showSplash();

    void destroySplash();
}
