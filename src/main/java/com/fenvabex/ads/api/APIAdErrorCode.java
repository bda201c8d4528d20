/*
 * Failure reasons APIAd passes to onFailed: the request failed, the body could not be parsed, or
 * the response held no ad.
 */
package com.fenvabex.ads.api;

public enum APIAdErrorCode {
    /**
     * 请求失败
     */
    NETWORK_ERROR,
    /**
     * 响应无法解析
     */
    PARSE_ERROR,
    /**
     * 没有广告
     */
    NO_AD
}
