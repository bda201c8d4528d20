package com.huawei.hms.utils;

import android.content.Context;

/**
 * Stand-in for HMS (resource loader); the real SDK is not served by any registry.
 */
public class ResourceLoaderUtil {
    public static void setmContext(Context mContext) {
    }
}
