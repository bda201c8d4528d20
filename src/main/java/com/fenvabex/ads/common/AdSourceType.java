/*
 * Where an ad comes from; the API classes report API.
 */
package com.fenvabex.ads.common;

public enum AdSourceType {
    API, NATIVE, SDK
}
