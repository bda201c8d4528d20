/*
 * Handles HMS update-check results. When the result intent carries an ApkUpgradeInfo, the update
 * dialog is shown through AppUpdateClient using the application context. Store errors are only
 * logged.
 */
package com.fenvabex.libhuaweigameservice.support

import android.content.Intent
import com.fenvabex.utils.LogUtils
import com.huawei.hms.jos.AppUpdateClient
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.huawei.updatesdk.service.otaupdate.UpdateKey
import wj.utils.BaseApplication

/**
 * 检查更新的回调：有新版本时通过更新客户端弹出更新对话框
 */
class CheckUpdateListener(private val appUpdateClient: AppUpdateClient, private val hmsGameManager: HmsGameManager) : CheckUpdateCallBack {

    override fun onUpdateInfo(intent: Intent?) {
        val info = intent?.getSerializableExtra(UpdateKey.INFO)
        // Logs -1 when the intent has no status, and null when there is no intent at all.
        LogUtils.D("check update status: ${intent?.getIntExtra(UpdateKey.STATUS, -1)}")
        // Info that is missing or of another type shows nothing.
        if (info is ApkUpgradeInfo) {
            appUpdateClient.showUpdateDialog(BaseApplication.getInstance(), info, false)
        }
    }

    override fun onMarketInstallInfo(intent: Intent?) {
    }

    override fun onMarketStoreError(responseCode: Int) {
        LogUtils.E("check update market store error: $responseCode")
    }

    override fun onUpdateStoreError(responseCode: Int) {
        LogUtils.E("check update store error: $responseCode")
    }
}
