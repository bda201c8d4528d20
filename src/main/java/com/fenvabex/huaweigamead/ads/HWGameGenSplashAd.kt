/*
 * Shows a Huawei SDK splash ad inside an Activity. onCreate checks the position id, adds a
 * PPSSplashView to the content root and starts loading. When the ad is dismissed, the game
 * Activity starts and this one finishes. On load failure the view is destroyed and the
 * ErrorListener is told. onStop and destroySplash release the view.
 */
package com.fenvabex.huaweigamead.ads

import android.app.Activity
import com.fenvabex.ads.IGameSplashAd
import com.fenvabex.libhuaweiappiap.HuaWeiAppIdIsValid
import com.fenvabex.utils.AdsUtils
import com.fenvabex.utils.GameUtils
import com.fenvabex.utils.LogUtils
import com.huawei.openalliance.ad.inter.data.AdSlotParam
import com.huawei.openalliance.ad.inter.listeners.AdListener
import com.huawei.openalliance.ad.views.PPSSplashView

/**
 * 华为广告 SDK 的开屏：结束后进入游戏，失败时通知 ErrorListener
 */
class HWGameGenSplashAd(
    private val mActivity: Activity,
    private val mPosId: String,
    val mErrorListener: ErrorListener?
) : IGameSplashAd {
    private var splashView: PPSSplashView? = null

    fun onCreate() {
        // A rejected id reports failure at once, without creating a view.
        if (!HuaWeiAppIdIsValid.isAllowCreate(mPosId)) {
            mErrorListener?.loadFailed()
            return
        }
        val view = PPSSplashView(mActivity)
        view.setAdSlotParam(AdSlotParam.Builder().setAdIds(listOf(mPosId)).setTest(HWGameOthers.getTestOrFormal()).build())
        view.setAdListener(object : AdListener {
            override fun onAdLoaded() {
                LogUtils.D("Gen Splash onAdLoaded")
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                LogUtils.E("Gen Splash onAdFailedToLoad:$errorCode")
                destroySplash()
                mErrorListener?.loadFailed()
            }

            override fun onAdDismissed() {
                next()
            }
        })
        AdsUtils.getActivityRootViewGroup(mActivity).addView(view)
        // Assigned before loadAd so that a failure callback can destroy this view.
        splashView = view
        view.loadAd()
    }

    fun onStop() {
        destroySplash()
    }

    private fun next() {
        // If APP_ACTIVITY meta-data is missing, nothing starts, but this Activity still finishes.
        GameUtils.startAppActivity(mActivity)
        mActivity.finish()
    }

    override fun showSplash() {

    }

    override fun destroySplash() {
        splashView?.destroyView()
        splashView = null
    }

    interface ErrorListener {
        fun loadFailed()
    }
}
