package com.huawei.hms.api;

/**
 * Stand-in for HMS (result of a failed connection); the real SDK is not served by any registry.
 */
public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
