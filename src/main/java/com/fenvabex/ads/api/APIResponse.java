/*
 * Jackson-bound top-level response body; APIAd treats a missing ad as NO_AD.
 */
package com.fenvabex.ads.api;

/**
 * API 广告服务器的响应
 */
public class APIResponse {

    private AdData ad;

    public AdData getAd() {
        return ad;
    }

    public void setAd(AdData ad) {
        this.ad = ad;
    }
}
