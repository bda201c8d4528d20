package com.huawei.hms.utils;

import android.content.Context;

/**
 * Stand-in for HMS (resource loader: keeps the context); the real SDK is not served by any registry.
 */
public class ResourceLoaderUtil {
    private static Context context;

    public static void setmContext(Context mContext) {
        context = mContext;
    }
}
