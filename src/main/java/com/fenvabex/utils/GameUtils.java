/*
 * Starts the game's main Activity, named in meta-data.
 */
package com.fenvabex.utils;

import android.app.Activity;
import android.content.Intent;

public class GameUtils {

    /**
     * 启动游戏主界面，类名由 meta-data APP_ACTIVITY 指定
     */
    public static void startAppActivity(Activity activity) {
        String className = AppInfoUtils.getMetaDataString("APP_ACTIVITY");
        if (className == null) {
            LogUtils.E("meta-data APP_ACTIVITY is missing.");
            return;
        }
        // The class is resolved within this app's package; a class not declared in the manifest
        // makes startActivity throw.
        activity.startActivity(new Intent().setClassName(activity, className));
    }
}
