/*
 * Ad slots; APIAd sends the lowercased name as the pos query parameter.
 */
package com.fenvabex.ads.common;

public enum AdPositionType {
    BANNER, INTERSTITIAL, SPLASH, VIDEO
}
