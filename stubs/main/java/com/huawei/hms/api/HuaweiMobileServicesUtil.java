package com.huawei.hms.api;

import android.app.Application;

/**
 * Stand-in for HMS (services util: keeps the application); the real SDK is not served by any registry.
 */
public class HuaweiMobileServicesUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }
}
