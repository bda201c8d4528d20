package com.huawei.hms.api;

/**
 * Stand-in for HMS (an API that a client connects to); the real SDK is not served by any registry.
 */
public class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
