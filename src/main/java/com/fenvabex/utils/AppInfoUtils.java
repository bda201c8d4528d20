/*
 * Reads app identity values. All meta-data lookups go through getMetaDataString, which returns
 * text or null.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import wj.utils.BaseApplication;

public class AppInfoUtils {

    public static String getFenvabexChannel() {
        return getMetaDataString("FENVABEX_CHANNEL");
    }

    public static String getPackageName() {
        return BaseApplication.getInstance().getPackageName();
    }

    /**
     * 读取 manifest 的 meta-data；数字值由 Android 存为 int 等类型，这里都转为文本
     */
    public static String getMetaDataString(String key) {
        Context context = BaseApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // For example, an integer meta-data value 123 comes back as "123". A missing key or a
            // missing meta-data bundle gives null.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find its own package also gives null, so callers handle a single null
            // case.
            return null;
        }
    }
}
