/*
 * Single shared holder of the Huawei game service manager for the current game Activity.
 * onApplicationCreat hands the Application to HMS, and onCreat creates and initializes an
 * HmsGameManager. onResume and onPause show and hide its float window, and onDestory drops both
 * references.
 */
package com.fenvabex.huawei.support;

import android.app.Activity;
import android.app.Application;

import com.fenvabex.libhuaweigameservice.support.HmsGameManager;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

/**
 * 华为游戏服务的入口：每个游戏 Activity 一个 HmsGameManager
 */
public enum HmsManager {
    INST;

    private Activity mActivity;
    private HmsGameManager mGameManager;

    public void onApplicationCreat(Application application) {
        HuaweiMobileServicesUtil.setApplication(application);
    }

    public void onCreat(Activity activity) {
        // Repeat calls for the same Activity keep the existing manager; a different Activity gets
        // a new one in its place.
        if (mGameManager != null && mActivity == activity) {
            return;
        }
        mActivity = activity;
        mGameManager = new HmsGameManager(activity);
        mGameManager.initHms();
    }

    public HmsGameManager getGameManager() {
        return mGameManager;
    }

    public void onResume(Activity activity) {
        if (mGameManager != null) {
            mGameManager.showFloatWindow();
        }
    }

    public void onPause(Activity activity) {
        if (mGameManager != null) {
            mGameManager.hideFloatWindow();
        }
    }

    public void onDestory() {
        mGameManager = null;
        mActivity = null;
    }
}
