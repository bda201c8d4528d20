package com.huawei.hmf.tasks;

/**
 * Stand-in for HMS (task success listener); the real SDK is not served by any registry.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
