/*
 * Drives HMS game start-up for one Activity. initHms initialises the Jos apps client; on success
 * it starts silent sign-in, the update check and the floating buoy, and on failure it either
 * retries by calling initHms again or shows a non-cancelable dialog that can exit the app. Silent
 * sign-in leads to getGamePalyer, which sets playerSuc and forwards the player fields. A failed
 * sign-in offers the interactive sign-in screen instead. Three optional listeners, held in
 * nullable fields, receive results, so they must be set before these flows run.
 */
package com.fenvabex.libhuaweigameservice.support

import android.app.Activity
import android.app.AlertDialog
import com.huawei.hms.api.HuaweiApiClient
import com.huawei.hms.common.ApiException
import com.huawei.hms.jos.AppParams
import com.huawei.hms.jos.JosApps
import com.huawei.hms.jos.games.Games
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.api.client.ResultCallback
import com.huawei.hms.support.api.game.HuaweiGame
import com.huawei.hms.utils.ResourceLoaderUtil
import com.fenvabex.dialog.XDialog
import com.fenvabex.libhuaweigameservice.support.Constants.Companion.HMS_CORE_LOWER_CANCEL
import com.fenvabex.libhuaweigameservice.support.Constants.Companion.REQUEST_CERTIFICATION
import com.fenvabex.libhuaweigameservice.support.Constants.Companion.REQUEST_SING_IN_LOGIN
import com.fenvabex.network.callback.StringCallback
import com.fenvabex.network.http.HttpRequest
import com.fenvabex.network.http.HttpUtils
import com.fenvabex.utils.AppHelper.exitApp
import com.fenvabex.utils.LogUtils
import java.net.URLEncoder

/**
 * Every dialog and started activity uses mActivity, so that activity must outlive the asynchronous
 * callbacks. Results of the sign-in and certification screens return to its onActivityResult with
 * REQUEST_SING_IN_LOGIN or REQUEST_CERTIFICATION.
 */
class HmsGameManager(private val mActivity: Activity) {

    /**
     * Becomes true only when getGamePalyer succeeds and goes back to false when it fails; exposed
     * read-only through playerSuccess.
     */
    private var playerSuc = false

    /**
     * Every call through these listeners uses ?., so a listener that was never set is skipped
     * without error.
     */
    private var playMsgStatus: PlayMsgStatus? = null
    private var accountSignStatus: AccountSignStatus? = null
    private var showCertificationIntent: ShowCertificationIntent? = null

    val playerSuccess: Boolean
        get() = playerSuc

    /**
     * 初始化华为账号服务
     */
    fun initHms() {
        val authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME
        ResourceLoaderUtil.setmContext(mActivity)
        JosApps.getJosAppsClient(mActivity)
                .init(AppParams(authParams) {
                    AlertDialog.Builder(mActivity).setCancelable(false)
                            .setMessage("根据您提供的实名注册信息，您的身份为未成年人。仅可在周五、周六、周日和法定节假日的20:00 - 21:00 登录游戏。即将退出游戏")
                            .setPositiveButton("退出游戏") { _, _ -> exitApp() }
                            .show()
                })
                .addOnSuccessListener {
                    // gameLogin only starts an asynchronous task, so the update check and the buoy
                    // start without waiting for the sign-in result.
                    LogUtils.D("Init success")
                    //初始化成功后，执行用户静默登陆
                    gameLogin()
                    //检测更新
                    checkUpdate()
                    //显示浮标
                    showFloatWindow()
                }
                .addOnFailureListener { e ->
                    LogUtils.E("Init failed : " + e.message)
                    // The buoy is hidden on every failure before the status code picks between a
                    // retry and a dialog.
                    hideFloatWindow()
                    // A failure that is not an ApiException is only logged, with no retry and no
                    // dialog.
                    if (e is ApiException) {
                        when (e.statusCode) {
                            // These codes and 7400 call initHms again at once, with no attempt
                            // count or delay between tries.
                            HMS_CORE_LOWER_CANCEL, 907135003 -> initHms()//重试
                            Constants.HMS_CORE_ERROR -> AlertDialog.Builder(mActivity)
                                    .setCancelable(false)
                                    .setMessage("内部服务未准备好，请重新启动游戏")
                                    .setPositiveButton("退出游戏") { _, _ -> exitApp() }
                                    .show()//引导用户重启游戏
                            7400 -> initHms()//重试
                            // For 7401 the negative button runs initHms again and the positive
                            // button exits.
                            7401 -> XDialog.newBuilder(mActivity).setCancelable(false)
                                    .setMessage("您拒绝了华为联运隐私协议，请同意协议！否则将退出游戏。")
                                    .setNegativeButton("华为隐私协议") { _, _ -> initHms() }
                                    .setPositiveButton("退出游戏") { _, _ -> exitApp() }
                                    .show()//弹出隐私协议
                            else -> AlertDialog.Builder(mActivity)
                                    .setCancelable(false)
                                    .setMessage("请检查网络后重试")
                                    .setPositiveButton("退出游戏") { _, _ -> exitApp() }
                                    .show()//提示检查网络
                        }

                    }
                }
    }

    /**
     * 用户静默登陆
     */
    fun gameLogin() {
        // Uses the same auth parameters as signInNewWay, so the silent and interactive paths sign
        // in with the same request.
        val authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams()
        val service = AccountAuthManager.getService(mActivity, authParams)
        // The player fetch is started before signSuccess is reported, but it is asynchronous, so
        // its callbacks arrive after signSuccess.
        service.silentSignIn().addOnSuccessListener { authAccount ->
            LogUtils.D("Game Login Successful.")
            //获取玩家信息
            getGamePalyer()
            accountSignStatus?.signSuccess()
        }.addOnFailureListener { e ->
            if (e is ApiException) {
                // Only ApiException failures reach the listener and the dialog; any other
                // exception is dropped without notice.
                LogUtils.E("Game login failed ${e.statusCode}")
                accountSignStatus?.signFailure(e.statusCode)
                // The login button falls back to the interactive sign-in screen through
                // signInNewWay.
                AlertDialog.Builder(mActivity).setCancelable(false)
                        .setMessage("登录失败，请重新登录或者退出游戏")
                        .setNegativeButton("登录") { _, _ -> signInNewWay() }
                        .setPositiveButton("退出游戏") { _, _ -> exitApp() }
                        .show()
            }
        }
    }

    /**
     * 跳转到用户登陆界面
     */
    fun signInNewWay() {
        val authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams()
        val service = AccountAuthManager.getService(mActivity, authParams)
        val intent = service.signInIntent
        // The result arrives in mActivity's onActivityResult under REQUEST_SING_IN_LOGIN; this
        // class has no handler for it.
        mActivity.startActivityForResult(intent, REQUEST_SING_IN_LOGIN)
    }

    fun checkUpdate() {
        val appUpdateClient = JosApps.getAppUpdateClient(mActivity)
        appUpdateClient.checkAppUpdate(mActivity, CheckUpdateListener(appUpdateClient, this))
    }

    fun showFloatWindow() {
        Games.getBuoyClient(mActivity).showFloatWindow()
    }

    fun hideFloatWindow() {
        Games.getBuoyClient(mActivity).hideFloatWindow()
    }

    /**
     * 实名认证接口，检查游戏限制
     */
    fun startCertificationIntent() {
        // Connecting is asynchronous; IStartCertificationIntentCallBack receives the connected
        // client, or null.
        ConnectClientSupport.get().connect(mActivity, IStartCertificationIntentCallBack())
    }

    /**
     * 实名认证回调接口
     */
    inner class IStartCertificationIntentCallBack : ConnectClientSupport.IConnectCallBack {
        /**
         * Nothing happens when no client arrives or the activity is finishing, because each
         * outcome would start an activity or show a dialog on it.
         */
        override fun onResult(apiClient: HuaweiApiClient?) {
            if (apiClient != null && !mActivity.isFinishing) {
                val checkPlayPending = HuaweiGame.HuaweiGameApi.getPlayerCertificationIntent(apiClient)
                checkPlayPending.setResultCallback(ResultCallback { result ->
                    if (result != null) {
                        if (result.status != null) {
                            LogUtils.D("Check Certification Success code: " + result.status.statusCode)
                            // Status 0 launches the certification screen under
                            // REQUEST_CERTIFICATION and notifies the listener; 7001 offers a retry
                            // or exit; any other code is logged as already certified and goes on
                            // to fetch the player.
                            when (result.status.statusCode) {
                                0 -> {
                                    LogUtils.D("Check Certification Success,Player Not Certification,Start Intent")
                                    val certificationIntent = result.certificationIntent
                                    mActivity.startActivityForResult(certificationIntent, REQUEST_CERTIFICATION)
                                    showCertificationIntent?.showCertification()
                                }
                                7001 -> XDialog.newBuilder(mActivity).setCancelable(false)
                                        .setMessage("请确认网络正常，再进行实名认证")
                                        .setNegativeButton("实名认证") { _, _ -> startCertificationIntent() }
                                        .setPositiveButton("退出游戏") { _, _ -> exitApp() }
                                        .show()
                                else -> {
                                    LogUtils.D("Check Certification Success,Player Already Certification.")
                                    getGamePalyer()
                                }//已通过实名认证，可进行游戏
                            }
                        }
                    }
                })
            }
        }
    }


    /**
     * 获取玩家信息，具体信息请看 Player 类
     */
    fun getGamePalyer() {
        val playersClient = Games.getPlayersClient(mActivity)
        val task = playersClient.gamePlayer
        // Success and failure listeners are attached to the same task separately, and only one of
        // them runs.
        task.addOnSuccessListener { result ->
            playerSuc = true
            // Fields are forwarded in the order display name, unionId, openId.
            playMsgStatus?.run {
                getDisPlayName(result.displayName)
                getUnionId(result.unionId)
                getOpenId(result.openId)
            }
            LogUtils.D("Get player msg success")
        }

        task.addOnFailureListener { e ->
            if (e is ApiException) {
                //不同错误码的处理方式。
                LogUtils.E("error code:" + e.statusCode)
                // The listener is told and playerSuc is cleared before the code decides whether to
                // retry.
                playMsgStatus?.getPlayFailure(e.statusCode)
                playerSuc = false
                // 7018 and 7400 restart the whole flow from initHms, which runs sign-in and this
                // fetch again. 7025 is only logged. Every other code shows a dialog whose only
                // button exits.
                when (e.statusCode) {
                    7018 -> initHms()
                    7025 -> LogUtils.E("Player is not age 18")
                    7400 -> initHms()//重试
                    else -> AlertDialog.Builder(mActivity).setCancelable(false)
                            .setMessage("获取玩家信息失败，请重启游戏")
                            .setPositiveButton("退出游戏") { _, _ -> exitApp() }
                            .show()
                }
            }
        }
    }


    /**
     * 校验accessToken接口，将用户token发送至华为服务器进行检测
     * @param accessToken String token
     */
    private fun getClientTokenInfo(accessToken: String) {
        // The token is URL-encoded as UTF-8 and sent as a URL parameter, with a form-encoded
        // content type header.
        val requestParams = HttpRequest.ClientBuilder()
                .addHeaderParams("Content-Type", "application/x-www-form-urlencoded")
                .addUrlParams("access_token", URLEncoder.encode(accessToken, "utf-8"))
                .build()
        // Only a failed request changes the flow, showing an exit-only dialog; onSuccess logs and
        // never reads the response body.
        HttpUtils.getInstance().post("", "https://oauth-api.cloud.huawei.com/rest.php", requestParams, object : StringCallback() {
            override fun onFailure(throwable: Throwable?) {
                LogUtils.E("accessToken check on failure")
                AlertDialog.Builder(mActivity).setCancelable(false)
                        .setMessage("登录签名校验失败,请稍后重试")
                        .setPositiveButton("退出游戏") { _, _ -> exitApp() }
                        .show()
            }

            override fun onSuccess(result: String?) {
                LogUtils.D("accessToken check on success")
            }

        })
    }

    /**
     * Each setter replaces any earlier listener, so only one listener of each kind is held.
     */
    fun setPlayMsgStatus(playMsgStatus: PlayMsgStatus) {
        this.playMsgStatus = playMsgStatus
    }

    fun setAccountSignStatus(accountSignStatus: AccountSignStatus) {
        this.accountSignStatus = accountSignStatus
    }

    fun setShowCertification(showCertificationIntent: ShowCertificationIntent) {
        this.showCertificationIntent = showCertificationIntent
    }

    /**
     * getPlayFailure receives the ApiException status code from getGamePalyer; the other three
     * receive the player's fields when the fetch succeeds.
     */
    interface PlayMsgStatus {
        fun getPlayFailure(code: Int)
        fun getUnionId(unionId: String)
        fun getDisPlayName(name: String)
        fun getOpenId(openId: String)
    }

    /**
     * signFailure receives the status code of a failed silent sign-in; signSuccess fires right
     * after the player fetch is started.
     */
    interface AccountSignStatus {
        fun signSuccess()
        fun signFailure(code: Int)
    }

    /**
     * Called right after the certification screen is launched, not when it returns a result.
     */
    interface ShowCertificationIntent {
        fun showCertification()
    }


}
