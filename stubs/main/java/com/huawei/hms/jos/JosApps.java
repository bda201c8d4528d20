package com.huawei.hms.jos;

import android.app.Activity;

/**
 * Stand-in for HMS (JOS entry point); the real SDK is not served by any registry.
 */
public class JosApps {
    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
