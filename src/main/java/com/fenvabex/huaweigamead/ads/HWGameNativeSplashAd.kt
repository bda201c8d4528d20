/*
 * Shows a full-screen native splash ad from the Huawei ads SDK over the current activity, then
 * moves on to the app's main activity. onCreate sets things up in a fixed order: inflate views,
 * fix the countdown length, build the skip button and timer, then request the ad and arm a
 * 10-second timeout. When the ad loads, its poster is fetched with Picasso; only after the image
 * arrives is the splash view added and the countdown started. Skip, countdown end and timeout all
 * lead to next(). Load problems are reported through ErrorListener rather than navigating.
 */
package com.fenvabex.huaweigamead.ads

import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.huawei.openalliance.ad.inter.HiAd
import com.huawei.openalliance.ad.inter.NativeAdLoader
import com.huawei.openalliance.ad.inter.data.INativeAd
import com.huawei.openalliance.ad.inter.data.ImageInfo
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener
import com.huawei.openalliance.ad.views.AppDownloadButton
import com.huawei.openalliance.ad.views.PPSNativeView
import com.fenvabex.ads.IGameSplashAd
import com.fenvabex.ads.manager.AdManager
import com.fenvabex.ads.manager.SplashRulesBean
import com.fenvabex.huaweigamead.R
import com.fenvabex.libhuaweiappiap.HuaWeiAppIdIsValid
import com.fenvabex.utils.AdsUtils
import com.fenvabex.utils.ConvertUtils
import com.fenvabex.utils.GameUtils
import com.fenvabex.utils.LogUtils
import com.squareup.picasso.Picasso
import kotlin.math.roundToInt

class HWGameNativeSplashAd(
    private val mActivity: Activity,
    private val mPosId: String,
    val mErrorListener: ErrorListener?
) : IGameSplashAd {
    /**
     * Milliseconds before the timeout handler may call next(); armed in loadSplash.
     */
    private val AD_TIMEOUT: Long = 10000 // 开屏广告超时的最大限制，调用next
    private val MSG_AD_TIMEOUT = 1001
    private var splashImage: List<ImageInfo>? = null
    private var isValid = false
    private var isExpired = false
    private lateinit var splashPpsLayout: PPSNativeView
    private lateinit var splashPpsClick: PPSNativeView
    private lateinit var splashSkipBt: TextView
    private lateinit var splashTitle: TextView
    private lateinit var splashIv: ImageView
    private lateinit var splashLogo: TextView
    private lateinit var splashLabel: TextView
    private lateinit var splashDownload: AppDownloadButton
    /**
     * Countdown length in whole seconds, filled by setSplashParameter before the timer is built.
     */
    private var splashCountdown = 0
    private var mCountDownTimer: CountDownTimer? = null
    private lateinit var splashView: View
    private var splashAdLoader: NativeAdLoader? = null
    /**
     * The order matters: setSkipBtListener reads the lateinit skip button from initView and the
     * countdown from setSplashParameter. A position id that fails isAllowCreate reports loadFailed
     * and builds nothing.
     */
    fun onCreate() {
        if (!HuaWeiAppIdIsValid.isAllowCreate(mPosId)) {
            mErrorListener?.loadFailed()
            return
        }
        initView()
        setSplashParameter()
        setSkipBtListener()
        loadSplash()
    }

    private fun loadSplash() {
        HiAd.getInstance(mActivity).enableUserInfo(true)

        // 实例化广告请求接口，传入广告位id
        splashAdLoader = NativeAdLoader(mActivity, arrayOf(mPosId))
        splashAdLoader?.setListener(SplashAdListener())

        // 请求广告
        splashAdLoader?.loadAds(4, HWGameOthers.getTestOrFormal())
        // Removing first keeps only one pending timeout if loading is started again.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT)
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT)
    }

    /**
     * Only the first image is used. With no images it returns without calling loadFailed, so only
     * the timeout moves the user on.
     */
    private fun intoView() {
        if (null == splashImage || splashImage!!.size <= 0) {
            return
        }
        val imageInfo = splashImage!![0]
        val creator = Picasso.get().load(imageInfo.url)
        creator.into(splashIv, object : com.squareup.picasso.Callback {
            override fun onSuccess() {
                attachWindow()
            }

            override fun onError(e: Exception?) {
                mErrorListener?.loadFailed()
            }
        })
    }

    /**
     * If the view is already shown it is removed first, so addView never gets a view that still
     * has a parent. The countdown starts only once the view is attached.
     */
    fun attachWindow() {
        if (splashView.isShown) {
            AdsUtils.getActivityRootViewGroup(mActivity).removeView(splashView)
        }
        AdsUtils.getActivityRootViewGroup(mActivity).addView(splashView)
        if (mCountDownTimer != null) {
            mCountDownTimer!!.start()
        }
    }

    private fun setSplashParameter() {
        val mSplashRulesBean = SplashRulesBean()
        mSplashRulesBean.splashPriority = "SDK|NATIVE"
        mSplashRulesBean.splashCountdown = 3// 默认的跳过倒计时
        AdManager.get().setDefaultSplashRules(mSplashRulesBean)
        // Reads back the active rules' countdown rather than the literal 3, so whatever AdManager
        // holds after the default is applied sets the timer length.
        splashCountdown = AdManager.get().splashRules.splashCountdown
    }

    private fun setSkipBtListener() {
        splashSkipBt.setOnClickListener {
            next()
            if (mCountDownTimer != null) {
                mCountDownTimer!!.cancel()
            }
        }
        // Runs countdown × 1000 + 500 ms with one-second ticks. The default 3 gives 3500 ms. Each
        // tick shows the remaining time rounded to whole seconds, so 2480 ms shows 2.
        mCountDownTimer = object : CountDownTimer(splashCountdown * 1000L + 500,
            1000) {
            override fun onTick(millisUntilFinished: Long) {
                splashSkipBt.text =
                    "${mActivity.getString(R.string.skip_text)}${(millisUntilFinished.toFloat() / 1000).roundToInt()}"
            }

            override fun onFinish() {
                next()
                cancel()
            }
        }
    }

    /**
     * Clears both the running countdown and any pending timeout, so neither can call next() after
     * the activity stops.
     */
    fun onStop() {
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT)
    }

    private fun initView() {
        val view = mActivity.layoutInflater.inflate(R.layout.splahview, null)
        splashPpsLayout = view.findViewById(R.id.splash_pps_layout)
        splashPpsClick = view.findViewById(R.id.splash_pps_click)
        splashSkipBt = view.findViewById(R.id.splash_skip_bt)
        splashTitle = view.findViewById(R.id.ad_title)
        splashIv = view.findViewById(R.id.splash_iv)
        splashLogo = view.findViewById(R.id.ad_logo)
        splashLabel = view.findViewById(R.id.ad_label)
        splashDownload = view.findViewById(R.id.ad_download)

        splashView = view
    }

    /**
     * The callback returns false and only navigates while the activity has window focus. A timeout
     * that fires without focus does nothing.
     */
    private val timeoutHandler =
        Handler(Handler.Callback {
            if (mActivity.hasWindowFocus()) {
                LogUtils.E("Native Splash TimeOut Handler!!!")
                next()
            }
            false
        })

    /**
     * The shared exit for skip, countdown end and timeout: it starts the app activity and finishes
     * this one.
     */
    private fun next() {
        GameUtils.startAppActivity(mActivity)
        mActivity.finish()
    }

    private inner class SplashAdListener : NativeAdListener {
        /**
         * Every ad of every position id overwrites splashImage, isValid and isExpired, so the last
         * ad in the map decides what is shown. An empty map leaves the flags as they were, which
         * on a first load means isValid is false and loadFailed is reported.
         */
        override fun onAdsLoaded(ads: Map<String, List<INativeAd>>) {
            LogUtils.D("Native Splash OnAdsLoaded, Ad.Size: ${ads.size}")
            val adIds = ads.keys
            for (adId in adIds) {
                val nativeAds = ads[adId]
                if (null == nativeAds || adIds.isEmpty()) {
                    continue
                }
                for (mNativeAd in nativeAds) {
                    splashImage = mNativeAd.getImageInfos() // 获取大图海报信息
                    isValid = mNativeAd.isValid
                    isExpired = mNativeAd.isExpired()
                    splashLogo.setText(R.string.ad_mark)
                    splashLogo.setBackgroundResource(R.drawable.ad_native_tag)
                    splashLabel.setBackgroundResource(R.drawable.ad_native_tag)
                    splashLabel.text = mNativeAd.getLabel()
                    splashTitle.text = mNativeAd.getTitle() ?: ""
                    // The ad is registered on both PPS views, and the layout is then made
                    // non-clickable.
                    splashPpsLayout.register(mNativeAd)
                    splashPpsClick.register(mNativeAd)
                    splashPpsLayout.isClickable = false

                    // The download button is shown only when register accepts it. Its size is
                    // given in dp and converted to pixels, while setMargins takes raw pixels.
                    if (splashPpsLayout.register(splashDownload)) {
                        splashDownload.visibility = View.VISIBLE
                        val params = RelativeLayout.LayoutParams(
                            ConvertUtils.dip2px(mActivity, 200f),
                            ConvertUtils.dip2px(mActivity, 20f)
                        )
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        params.addRule(RelativeLayout.RIGHT_OF, R.id.ad_label)
                        params.addRule(RelativeLayout.BELOW, R.id.splash_content_layout)
                        params.setMargins(10, 48, 0, 0)
                        splashDownload.layoutParams = params
                        splashDownload.refreshStatus()
                    } else {
                        splashDownload.visibility = View.GONE
                    }
                }
            }
            LogUtils.D("Native Splash:$isExpired|$isValid")
            if (!isExpired && isValid) {
                intoView()
            } else {
                mErrorListener?.loadFailed()
            }
        }

        override fun onAdFailed(errorCode: Int) {
            LogUtils.E("Native Splash OnAdFailed:${errorCode}")
            mErrorListener?.loadFailed()
        }
    }

    override fun showSplash() {

    }

    /**
     * Only drops the reference to the loader; views and timers are left to onStop.
     */
    override fun destroySplash() {
        if (null != splashAdLoader) {
            splashAdLoader = null
        }
    }

    /**
     * Called when the position id is not allowed, the ad request fails, the ad is expired or
     * invalid, or the poster image fails to load.
     */
    interface ErrorListener {
        fun loadFailed()
    }
}
