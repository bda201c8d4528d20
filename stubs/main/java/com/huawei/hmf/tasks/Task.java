package com.huawei.hmf.tasks;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

import standin.StandIn;

/**
 * Stand-in for HMS's task (the real SDK is not served by any registry): it succeeds with its
 * result, or fails with an ApiException when a test called StandIn.failNext(call, code) for the
 * call that made it; listeners are called on the main thread.
 */
public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    public Task(String call, TResult result) {
        int code = StandIn.take(call);
        this.result = result;
        this.exception = code == 0 ? null : new ApiException(new Status(code));
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null) {
            StandIn.post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            StandIn.post(() -> listener.onFailure(exception));
        }
        return this;
    }
}
