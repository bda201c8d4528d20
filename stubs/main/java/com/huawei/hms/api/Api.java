package com.huawei.hms.api;

/**
 * Stand-in for HMS (an API that a client connects to); the real SDK is not served by any registry.
 */
public class Api<O> {
    public Api(String name) {
    }
}
