package com.huawei.hms.api;

import android.app.Application;

/**
 * Stand-in for HMS (services util); the real SDK is not served by any registry.
 */
public class HuaweiMobileServicesUtil {
    public static void setApplication(Application app) {
    }
}
