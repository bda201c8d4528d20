/*
 * Shows a splash ad before handing off to the app's main activity, or skips straight to it when
 * the user has purchased or splash ads are disabled. After a 300 ms delay, create() picks the SDK
 * or native splash from the configured priority, or alternates the two on debug builds. Each ad's
 * error listener tries the other type only when the failed type was the configured priority, and
 * otherwise calls next(). Every exit goes through next(). Its hasPause flag, set in onStop and
 * cleared in onRestart, lets the hand-off start at most once while the activity is visible.
 */
package com.fenvabex.huaweigamead

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.FrameLayout

import com.fenvabex.ads.manager.AdManager
import com.fenvabex.huaweigamead.ads.HWGameGenSplashAd
import com.fenvabex.huaweigamead.ads.HWGameIds
import com.fenvabex.huaweigamead.ads.HWGameNativeSplashAd
import com.fenvabex.iap.PurchaseRule
import com.fenvabex.utils.GameUtils
import com.fenvabex.utils.LogUtils
import com.fenvabex.utils.SPUtils

class HWGameSplashActivity : Activity() {
    private var hwSplashAd: HWGameGenSplashAd? = null
    private var hwGameNativeSplashAd: HWGameNativeSplashAd? = null
    /**
     * Guards next(). It is true once the hand-off has started or while the activity is stopped, so
     * ad callbacks arriving then do not launch the app activity again.
     */
    private var hasPause = false
    /**
     * Debug-only value written to openCount: 1 after choosing the SDK splash, 2 after choosing the
     * native one.
     */
    private var firstOpen = 1
    var splashPriority: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        // The empty FrameLayout is all that shows during the 300 ms before the ad decision.
        Handler().postDelayed({ create() }, 300)
    }

    private fun create() {
        if (PurchaseRule.getInstance().isPurchased) {
            LogUtils.D("Purchase is success,skip splash")
            next()
            return
        }
        if (!AdManager.get().isEnableSplashAd) {
            LogUtils.W("Ads Is Close")
            next()
            return
        }
        splashPriority = AdManager.get().splashRules.splashPriority
        //检测到调试版本，交替播放广告
        if (HWGameIds.IS_DEBUG) {
           // Alternates by the parity of the stored count. A stored 2 is even, so the SDK splash
           // runs and 1 is stored; on the next launch 1 is odd, so the native splash runs and 2 is
           // stored.
           if (firstOpenResult()){
               firstOpen = 1
               createSdkSplash()
           }else{
               firstOpen = 2
               createNativeSplash()
           }
            firstOpen()
            LogUtils.D("splash :$firstOpen")
        }else{
            if (splashPriority == "SDK"){
                createSdkSplash()
            }else if(splashPriority == "NATIVE"){
                createNativeSplash()
            }else{
                // Any other priority, including null, skips the splash.
                next()
            }
        }
    }

    private fun next() {
        if (!hasPause) {
            hasPause = true
            GameUtils.startAppActivity(this)
            finish()
        }
    }

    private fun firstOpen(){
        SPUtils.getInstance().put("openCount",firstOpen)
    }
    private fun firstOpenResult():Boolean{
        return SPUtils.getInstance().getInt("openCount")%2 == 0
    }

    override fun onStop() {
        if (hwSplashAd != null) {
            hwSplashAd!!.onStop()
        }
        // Blocks next() while stopped, so a late ad callback cannot start the app activity in the
        // background.
        hasPause = true
        if (hwGameNativeSplashAd!=null){
            hwGameNativeSplashAd!!.onStop()
        }
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        hasPause = false
        // Returning to a stopped splash abandons the ad and continues to the app.
        next()
    }

    private fun createSdkSplash() {
        hwSplashAd = HWGameGenSplashAd(this, HWGameIds.GEN_SPLASH,SdkSplashError())
        hwSplashAd!!.onCreate()
    }

    private fun createNativeSplash() {
        hwGameNativeSplashAd = HWGameNativeSplashAd(this, HWGameIds.NAT_SPLASH,NativeSplashError())
        hwGameNativeSplashAd!!.onCreate()
    }


    private fun isMultiWin(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode
    }

    inner class SdkSplashError : HWGameGenSplashAd.ErrorListener {
        override fun loadFailed() {
            // Falls back to native only when SDK was the first choice. If native already failed
            // first, retrying would loop, so it exits instead.
            if (splashPriority == "SDK"){
                createNativeSplash()
            }else{
                next()
            }
        }
    }

    inner class NativeSplashError : HWGameNativeSplashAd.ErrorListener {
        override fun loadFailed() {
            if (splashPriority == "NATIVE"){
                createSdkSplash()
            }else{
                next()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Entering multi-window mode on API 24 or later abandons the splash.
        if (isMultiWin()) {
            next()
        }
    }
}
