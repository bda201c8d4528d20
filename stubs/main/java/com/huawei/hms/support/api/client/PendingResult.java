package com.huawei.hms.support.api.client;

import standin.StandIn;

/**
 * Stand-in for HMS (pending result: delivers its result on the main thread); the real SDK is not served by any registry.
 */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        StandIn.post(() -> callback.onResult(result));
    }
}
