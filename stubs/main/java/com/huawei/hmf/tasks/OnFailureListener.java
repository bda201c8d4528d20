package com.huawei.hmf.tasks;

/**
 * Stand-in for HMS (task failure listener); the real SDK is not served by any registry.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
