/*
 * Finishes every tracked Activity, then kills the process.
 */
package com.fenvabex.utils;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;

import wj.utils.BaseApplication;

public class AppHelper {

    /**
     * 关闭所有 Activity 并结束进程
     */
    public static void exitApp() {
        // Iterates over a copy because BaseApplication removes destroyed Activities from the live
        // list.
        for (Activity activity : new ArrayList<>(BaseApplication.getInstance().getActivities())) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
