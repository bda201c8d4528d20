/*
 * Gives a device id: ANDROID_ID when the system returns one, otherwise an id kept in preferences,
 * otherwise a new random UUID that is stored for later calls.
 */
package com.fenvabex.utils;

import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import wj.utils.BaseApplication;

public class DeviceUtils {
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * 设备唯一标识：ANDROID_ID，取不到时生成一个并保存
     */
    public static String getDeviceIdV2() {
        String id = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = SPUtils.getInstance().getString(KEY_DEVICE_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                // Stored so the same id comes back for as long as the preferences survive.
                SPUtils.getInstance().put(KEY_DEVICE_ID, id);
            }
        }
        return id;
    }
}
