package com.huawei.hms.support.api.client;

/**
 * Stand-in for HMS (result status); the real SDK is not served by any registry.
 */
public class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
