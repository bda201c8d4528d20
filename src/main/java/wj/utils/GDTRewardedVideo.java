/*
 * Wraps a GDT rewarded video so the base class can load it, show it while it is cached and still
 * fresh, and reload it after a close or a failure. createAd builds the RewardVideoAD with this
 * object as listener. The SDK callbacks then drive the flags mLoading, mAdLoaded and mAdShown,
 * which loadAd, showAd, isLoaded and adIsShow read. Errors schedule a delayed load through reLoad
 * on a shared main-thread Handler, and in the rewarded case the show, reward, close and error
 * events are forwarded to WJUtils.call_cpp_back.
 */
package wj.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.fenvabex.ads.BaseVideoAd;
import com.fenvabex.ads.common.AdPlatform;
import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.mg.ADUnitIdsBean;
import com.fenvabex.utils.AppInfoUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通激励广告
 */
public class GDTRewardedVideo extends BaseVideoAd implements RewardVideoADListener {
    private static final String TAG = GDTRewardedVideo.class.getSimpleName();
    /**
     * Used both as the margin before the ad's expire timestamp in showAd and as the base delay in
     * reLoad.
     */
    private static final long AD_EXPOSE_TIMEOUT = 1000L;
    private RewardVideoAD rewardVideoAD;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private boolean mLoading;
    private boolean mAdLoaded;
    private boolean mAdShown;
    private String appId;
    private String posId;

    public GDTRewardedVideo(Activity activity) {
        super(activity);
    }

    @Override
    protected void createAd() {
        // Ids are filled in only when isRewarded is true; an empty appId selects manifest
        // meta-data, and otherwise the first ADUnitIdsBean supplies them.
        if (TextUtils.isEmpty(appId)) {
            if (isRewarded()) {
                appId = AppInfoUtils.getMetaDataString("GDT_APP_ID");
                posId = AppInfoUtils.getMetaDataString("GDT_REWARD_VIDEO_ID");
            }
        } else {
            ADUnitIdsBean adUnitIdsBean = getAdUnitIdsBean().get(0);
            if (isRewarded()) {
                appId = adUnitIdsBean.getMediaId();
                posId = adUnitIdsBean.getGetFreeVideoIds();
            }
        }
        // Created even when the ids above were not filled in.
        rewardVideoAD = new RewardVideoAD(mHostActivity, appId, posId, this);
    }

    @Override
    protected void loadAd() {
        // mLoading blocks a second request until onADLoad or onError clears it.
        if (!mLoading) {
            Log.d(TAG, "load ad");
            mLoading = true;
            if (rewardVideoAD != null) {
                rewardVideoAD.loadAD();
            }
        }
    }

    private void reLoad(final int errorCode) {
        //若加载出现错误隔一段时间重新加载
        long delayMill = AD_EXPOSE_TIMEOUT;
        switch (errorCode) {
            case 5001:
            case 5002:
            case 5003:
                delayMill *= 2;
                break;
            case 5007:
            case 5008:
                delayMill *= 5;
                break;
            case 5009:
                delayMill *= 3600;
                break;
            case 5012:
            case 4015:
                break;
            default:
                return;
        }
        // Tagged with this instance so destroy can remove it before it runs.
        HANDLER.postAtTime(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, this, SystemClock.uptimeMillis() + delayMill);
    }

    @Override
    protected boolean showAd(String currencyId) {
        boolean succeed = false;
        // Three checks must pass: the ad is cached, it has not been shown yet, and at least 1000
        // ms remain before expiry. With an expire timestamp of 50 000 and a current time of 49
        // 200, 49 200 is not below 49 000, so the ad is not shown.
        if (isLoaded()) {
            if (rewardVideoAD != null && !rewardVideoAD.hasShown()) {
                long currentTimestamp = SystemClock.elapsedRealtime();
                long videoExpireTime = rewardVideoAD.getExpireTimestamp();
                if (currentTimestamp < (videoExpireTime - AD_EXPOSE_TIMEOUT)) {
                    rewardVideoAD.showAD();
                    succeed = true;
                } else {
                    Log.d(TAG, "ad sources out of date.");
                }
            } else {
                Log.d(TAG, "ad sources has been shown.");
            }
        } else {
            Log.d(TAG, "ad sources is not cached.");
        }
        // Any failed show starts a new load, so a later call can succeed.
        if (!succeed) {
            load();
        }
        return succeed;
    }

    @Override
    public void close() {

    }

    @Override
    public void destroy() {
        rewardVideoAD = null;
        // Cancels reloads that reLoad has posted and that have not run yet.
        HANDLER.removeCallbacksAndMessages(this);
    }

    @Override
    public AdPositionType adPositionType() {
        return AdPositionType.VIDEO;
    }

    @Override
    public String getAdWH() {
        return null;
    }

    @Override
    public AdSourceType adSourceType() {
        return AdSourceType.SDK;
    }

    @Override
    public AdPlatform adPlatformName() {
        return AdPlatform.GDT;
    }

    @Override
    public boolean isLoaded() {
        return mAdLoaded;
    }

    @Override
    public boolean adIsShow() {
        return mAdShown;
    }

    @Override
    public void onADLoad() {
        Log.d(TAG, "onADLoad: ");
        // Clearing mLoading lets a later loadAd send a new request.
        mAdLoaded = true;
        mLoading = false;
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADShow() {
        mAdShown = true;
        if (isRewarded()) {
            WJUtils.call_cpp_back(0, "3", 54);
        }
    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onReward() {
        if (isRewarded()) {
            WJUtils.call_cpp_back(0, "3", 53);
        }
    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onVideoComplete() {
        // A completed video no longer counts as loaded, so showAd will not reuse it.
        mAdLoaded = false;
    }

    @Override
    public void onADClose() {
        // The flags are reset before reloading, so the next load starts from a not-loaded state.
        mAdShown = false;
        mAdLoaded = false;
        load();
        if (isRewarded()) {
            WJUtils.call_cpp_back(0, "3", 55);
        }
    }

    @Override
    public void onError(AdError error) {
        Log.d(TAG, "onError: " + error.getErrorCode() + "|" + error.getErrorMsg());
        // Clearing all three flags lets the delayed reload pass the loadAd guard and keeps
        // isLoaded false until a new onADLoad.
        mAdLoaded = false;
        mLoading = false;
        mAdShown = false;
        reLoad(error.getErrorCode());
        if (isRewarded()) {
            WJUtils.call_cpp_back(0, "3", 55);
        }
    }

}
