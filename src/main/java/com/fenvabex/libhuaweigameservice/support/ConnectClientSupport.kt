/*
 * Each connect call builds a new HuaweiApiClient with the game API and reports through
 * IConnectCallBack. The callback gets the connected client on success and null on failure. A
 * suspended connection is only logged and does not call back.
 */
package com.fenvabex.libhuaweigameservice.support

import android.app.Activity
import com.fenvabex.utils.LogUtils
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiClient
import com.huawei.hms.support.api.game.HuaweiGame

/**
 * 连接游戏服务的 HuaweiApiClient，连接成功后交给回调，失败时交给 null
 */
class ConnectClientSupport private constructor() {

    companion object {
        private val INSTANCE = ConnectClientSupport()

        fun get(): ConnectClientSupport = INSTANCE
    }

    fun connect(activity: Activity, callBack: IConnectCallBack) {
        // Declared before the builder so the connection callback can refer to it. It is assigned
        // before connect starts, so onConnected passes the built client.
        var client: HuaweiApiClient? = null
        client = HuaweiApiClient.Builder(activity)
                .addApi(HuaweiGame.GAME_API)
                .addConnectionCallbacks(object : HuaweiApiClient.ConnectionCallbacks {
                    override fun onConnected() {
                        callBack.onResult(client)
                    }

                    override fun onConnectionSuspended(cause: Int) {
                        LogUtils.W("HuaweiApiClient suspended: $cause")
                    }
                })
                .addOnConnectionFailedListener { result: ConnectionResult ->
                    LogUtils.E("HuaweiApiClient connect failed: ${result.errorCode}")
                    callBack.onResult(null)
                }
                .build()
        client.connect(activity)
    }

    interface IConnectCallBack {
        fun onResult(apiClient: HuaweiApiClient?)
    }
}
