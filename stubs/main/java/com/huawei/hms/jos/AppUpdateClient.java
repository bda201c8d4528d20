package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateKey;

import standin.StandIn;

/**
 * Stand-in for HMS's app update client (the real SDK is not served by any registry): the check
 * reports no update, or an update of the version code that a test set with
 * StandIn.failNext("hms.update", versionCode); the update dialog is a log line.
 */
public class AppUpdateClient {

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        int versionCode = StandIn.take("hms.update");
        StandIn.post(() -> {
            Intent intent = new Intent();
            if (versionCode != 0) {
                intent.putExtra(UpdateKey.STATUS, UpdateKey.HAS_UPGRADE_INFO);
                intent.putExtra(UpdateKey.INFO, new ApkUpgradeInfo(versionCode));
            } else {
                intent.putExtra(UpdateKey.STATUS, UpdateKey.NO_UPGRADE_INFO);
            }
            callBack.onUpdateInfo(intent);
        });
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        Log.i("HMS", "update dialog shown: version " + info.getVersionCode());
    }
}
