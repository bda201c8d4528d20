package com.huawei.hms.support.api.client;

/**
 * Stand-in for HMS (result callback); the real SDK is not served by any registry.
 */
public interface ResultCallback<R> {
    void onResult(R result);
}
