/*
 * Reads Huawei ad position ids from manifest meta-data, along with the app's debuggable flag.
 */
package com.fenvabex.huaweigamead.ads

import android.content.pm.ApplicationInfo
import com.fenvabex.utils.AppInfoUtils
import wj.utils.BaseApplication

/**
 * 华为广告位 id（manifest 的 meta-data）
 */
object HWGameIds {
    /**
     * Read again on each access; a missing key gives an empty string, not null.
     */
    val GEN_SPLASH: String
        get() = AppInfoUtils.getMetaDataString("HW_GEN_SPLASH_ID") ?: ""
    val NAT_SPLASH: String
        get() = AppInfoUtils.getMetaDataString("HW_NAT_SPLASH_ID") ?: ""

    /** 应用可调试时为 true */
    val IS_DEBUG: Boolean
        get() = (BaseApplication.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
