/*
 * Fetches two JSON bodies, the ad control parameters and the ad unit id list, unless the channel
 * is GOOGLE_PLAY, AMAZON or SAMSUNG. On success it saves each body under its response tag and
 * tells each registered DataObserver which kind changed. Failed requests are retried on a
 * main-thread handler up to six times with growing delays. getOriginalParams caches its parse
 * until the next successful control fetch clears it, and the param2 methods build the shield,
 * function and cooldown beans from that parse. initFinish tracks only this run's fetches, while
 * adControlIsReady and adUnitIdsIsReady also accept bodies stored by earlier runs.
 */
package com.fenvabex.ads.mg;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresPermission;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenvabex.network.callback.StringCallback;
import com.fenvabex.network.http.HttpRequest;
import com.fenvabex.network.http.HttpUtils;
import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.DeviceUtils;
import com.fenvabex.utils.SPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告开关获取类，从后台以及本地获取
 * <p>
 * Singleton that fetches the ad control parameters and the ad unit ids, stores each raw
 * response body in SPUtils and parses it on demand.
 */

public class AdManagement {

    /**
     * The parsed control response, cached after the first successful parse and cleared when a
     * fresh body arrives.
     */
    private ResponseAdControl mResponseAdControl;

    private static final String URL_AD_MANAGER = "https://mgapi.example/ad_management/app/ad_manage_info";
    private static final String URL_AD_UNIT_IDS = "https://mgapi.example/ad_management/app/sdk/ad_ids/v0_00";
    /**
     * These tags serve both as the SPUtils keys and as the input saveData uses to choose the
     * observer change type.
     */
    private static final String RESPONSE_TAG_AD_CONTROL = "ad_control_params";
    private static final String RESPONSE_TAG_IDS = "params_ad_ids";
    private static final String MODULE_TAG = "ad_management";

    private boolean isPaused;
    /**
     * These are failure counts for the two requests; nothing resets them, so each request is
     * retried at most six times per instance, even across repeated init calls.
     */
    private int retryCountControl, retryCountUnitIds;

    /**
     * These three hold the bean built by the latest getter call; every getter call rebuilds its
     * bean, so they do not act as a cache.
     */
    private AdShieldBean mAdShieldBean;

    private AdFunctionBean mAdFunctionBean;

    private AdCDBean mAdCDBean;

    /**
     * Observers run synchronously inside saveData in registration order; the list accepts
     * duplicates, and a duplicate is notified once for each registration.
     */
    private List<DataObserver> mDataObserver = new ArrayList<>();

    /**
     * Each flag turns true only after its own request succeeds in this process and never turns
     * back to false.
     */
    private boolean initAdControlFinish, initAdUnitIdsFinish;

    public void addDataObserver(DataObserver o) {
        mDataObserver.add(o);
    }

    public interface DataObserver {
        int CHANGE_TYPE_CONTROL = 1;
        int CHANGE_TYPE_IDS = 2;

        void onChange(int changeType);
    }

    private AdManagement() {
    }

    /**
     * 当广告控制参数这两个数据都准备好了以后，才可以进行广告初始化的其他操作，否则有些参数无法初始化
     */
    public boolean initFinish() {
        // This stays false on the channels that skip fetching, even when bodies are already
        // stored; adControlIsReady and adUnitIdsIsReady also count stored data.
        return initAdUnitIdsFinish && initAdControlFinish;
    }

    /**
     * Synchronized, so concurrent first calls create a single instance.
     */
    public static synchronized AdManagement getInstance() {
        if (sInstance == null) {
            sInstance = new AdManagement();
        }
        return sInstance;
    }

    public boolean adControlIsReady(){
        String adControlParam = getDataByKey(AdManagement.RESPONSE_TAG_AD_CONTROL);
        // Returns true as soon as any non-empty control body is stored, even one saved by an
        // earlier run; otherwise it falls back to this run's flag.
        return !TextUtils.isEmpty(adControlParam) ? true : initAdControlFinish;
    }

    public boolean adUnitIdsIsReady(){
        String adUnitIdsParam = getDataByKey(AdManagement.RESPONSE_TAG_IDS);
        return !TextUtils.isEmpty(adUnitIdsParam) ? true : initAdUnitIdsFinish;
    }

    /**
     * Retries are posted to the main looper, so each retried request is started from the main
     * thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public void init() {
        // Each call starts new requests, and the retry counters carry over between calls.
        syncAdManagementParam();
    }

    private static AdManagement sInstance = null;
    private static final String TAG = AdManagement.class.getSimpleName();
    private static final long MIN_WAIT_TIME = 60L * 1000L;

    @SuppressLint("MissingPermission")
    private void syncAdManagementParam() {
        // GOOGLE_PLAY、AMAZON、SAMSUNG 渠道不请求广告管理接口
        String channel = AppInfoUtils.getFenvabexChannel();
        // On these channels no request is made, so both flags stay false and readers see only what
        // is already stored, or null.
        if (!"GOOGLE_PLAY".equals(channel) && !"AMAZON".equals(channel) && !"SAMSUNG".equals(channel)) {
            getSdkControlParams();
            getAdUnitId();
        }
    }

    @RequiresPermission("android.permission.READ_PHONE_STATE")
    private void getSdkControlParams() {
        // The control request sends the channel, the package name and the device id as URL
        // parameters.
        HttpRequest request = new HttpRequest.ClientBuilder()
                .addUrlParams("channel", AppInfoUtils.getFenvabexChannel())
                .addUrlParams("appid", AppInfoUtils.getPackageName())
                .addUrlParams("uuid", DeviceUtils.getDeviceIdV2())
                .build();
        HttpUtils.getInstance().get(MODULE_TAG, URL_AD_MANAGER, request, new StringCallback() {
            @Override
            public void onFailure(Throwable t) {
                if (t != null) {
                    Log.e(TAG, "unitIds init failed. " + t.getMessage());
                }
                // The counter is raised before the delay is computed, so the first retry uses case
                // 1, which gives 0.5 × 60000 = 30000 ms. Later retries wait 60 s, then 300 s, then
                // 600 s for the fourth to sixth. Once the sixth retry fails, no further retry is
                // scheduled.
                if (retryCountControl < 6) {
                    //如果请求失败，则等待
                    retryCountControl++;
                    long delay = getRetryDelay(retryCountControl);
                    HANDLER.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getSdkControlParams();
                        }
                    }, delay);
                }
            }

            @Override
            public void onSuccess(String body) {
                // The flag is set and the cache cleared before saveData, because saveData notifies
                // observers synchronously; an observer that calls getOriginalParams then parses
                // the new body instead of getting the stale cached object.
                initAdControlFinish = true;
                mResponseAdControl = null;
                saveData(RESPONSE_TAG_AD_CONTROL, body);
            }
        });
    }

    private void getAdUnitId() {
        HttpRequest request = new HttpRequest.ClientBuilder()
                .addUrlParams("appPkgName", AppInfoUtils.getPackageName())
                .addUrlParams("channelId", AppInfoUtils.getFenvabexChannel())
                .build();
        HttpUtils.getInstance().get(MODULE_TAG, URL_AD_UNIT_IDS, request, new StringCallback() {
            @Override
            public void onFailure(Throwable t) {
                if (t != null) {
                    Log.e(TAG, "unitIds init failed. " + t.getMessage());
                }
                // Follows the same schedule as the control request, with its own counter.
                if (retryCountUnitIds < 6) {
                    //如果请求失败，则等待
                    retryCountUnitIds++;
                    long delay = getRetryDelay(retryCountUnitIds);
                    HANDLER.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getAdUnitId();
                        }
                    }, delay);
                }
            }

            @Override
            public void onSuccess(String body) {
                // The id list is not cached in memory, so only the stored body needs replacing.
                initAdUnitIdsFinish = true;
                saveData(RESPONSE_TAG_IDS, body);
            }
        });
    }

    /**
     * The body is written before observers are notified so that they read the new data; any key
     * other than the control tag is reported as an id change.
     */
    private void saveData(String key, String value) {
        SPUtils.getInstance().put(key, value);
        if (mDataObserver.size() > 0) {
            int type = key.equals(RESPONSE_TAG_AD_CONTROL) ? DataObserver.CHANGE_TYPE_CONTROL : DataObserver.CHANGE_TYPE_IDS;
            for (DataObserver observer : mDataObserver) {
                observer.onChange(type);
            }
        }
    }

    private String getDataByKey(String key) {
        // A missing key reads as an empty string, which adControlIsReady and adUnitIdsIsReady
        // treat as nothing stored.
        return SPUtils.getInstance().getString(key, "");
    }

    public AdShieldBean getAdControlParam() {
        // Each call re-derives the bean from the cached parse and returns null when the body or a
        // needed section is missing.
        mAdShieldBean = param2Shield();
        return mAdShieldBean;
    }

    public AdFunctionBean getAdFunctionParam() {
        mAdFunctionBean = param2Function();
        return mAdFunctionBean;
    }

    public AdCDBean getAdCDParam() {
        mAdCDBean = param2CD();
        return mAdCDBean;
    }

    /**
     * 请求失败后的重试等待时间:
     * 第1次30秒，第2次1分钟，第3次5分钟，之后10分钟
     */
    private long getRetryDelay(int retryCount) {
        // Scales the 60000 ms base. Case 0 gives 60000 / 6 = 10000 ms, but the shown callers
        // increment the count first and so never pass 0. The default branch covers every count
        // above 3, and any negative count as well.
        long delay = MIN_WAIT_TIME;
        switch (retryCount) {
            case 0:
                delay = delay / 6;
                break;
            case 1:
                delay = (long) (delay * 0.5);
                break;
            case 2:
                delay = delay * 1;
                break;
            case 3:
                delay = delay * 5;
                break;
            default:
                delay = delay * 10;
                break;
        }
        return delay;
    }

    public String getAdUnitIds() {
        // Returns the raw stored ids body, or an empty string when nothing is stored.
        return SPUtils.getInstance().getString(RESPONSE_TAG_IDS, "");
    }

    public List<ADUnitIdsBean> getAdUnitIdsBean() {
        try {
            // The body is parsed again on every call and the result is not cached; it must be a
            // JSON array, and an empty body or an IOException from Jackson yields null.
            String adUnitIdsParam = SPUtils.getInstance().getString(RESPONSE_TAG_IDS, "");
            if (TextUtils.isEmpty(adUnitIdsParam)) {
                Log.e(TAG, "ad management param is null. ");
                return null;
            }
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            return objectMapper.readValue(adUnitIdsParam, new TypeReference<List<ADUnitIdsBean>>() {
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shares the mResponseAdControl cache with getOriginalParams, but lets a parse IOException
     * reach the caller instead of returning null; a parse by either method fills the cache for the
     * other.
     */
    public ResponseAdControl getAdControl() throws IOException {
        if (mResponseAdControl != null) {
            return mResponseAdControl;
        }
        // TextUtils.isEmpty treats both null and an empty string as absent, so either result from
        // this one-argument read leads to a logged null.
        String adControlParam = SPUtils.getInstance().getString(RESPONSE_TAG_AD_CONTROL);
        if (TextUtils.isEmpty(adControlParam)) {
            Log.e(TAG, "ad management param is null. ");
            return null;
        }
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mResponseAdControl = objectMapper.readValue(adControlParam, ResponseAdControl.class);
        return mResponseAdControl;
    }

    /**
     * 获取原始的广告控制参数
     *
     * @return 广告控制参数模型
     */
    public ResponseAdControl getOriginalParams() {
        // A cached parse is returned without reading storage again; in the shown code, only a
        // successful control fetch clears it.
        if (mResponseAdControl != null) {
            return mResponseAdControl;
        }
        try {
            String adControlParam = SPUtils.getInstance().getString(RESPONSE_TAG_AD_CONTROL);
            if (TextUtils.isEmpty(adControlParam)) {
                Log.e(TAG, "ad management param is null. ");
                return null;
            }

            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            mResponseAdControl = objectMapper.readValue(adControlParam, ResponseAdControl.class);
            return mResponseAdControl;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private AdShieldBean param2Shield() {
        try {
            // Both the API and SDK sections are needed; any exception raised while reading them is
            // logged and turned into null.
            ResponseAdControl adResponse = getOriginalParams();
            ResponseAdControl.APIManageInfo apiManageInfo = null;
            ResponseAdControl.SDKManageInfo sdkManageInfo = null;
            if (adResponse != null) {
                apiManageInfo = adResponse.getApiManageInfo();
                sdkManageInfo = adResponse.getSdkManageInfo();
            }
            if (apiManageInfo == null || sdkManageInfo == null)
                return null;
            String workDayLimit = apiManageInfo.getShieldedWorkdays();
            String customDayLimit = apiManageInfo.getShieldedDate();
            String customPeriod = apiManageInfo.getShieldedPeriod();
            boolean apiAdIsOpen = apiManageInfo.isIfAdOpen();
            boolean todayIsWorkDay = apiManageInfo.isWorkday();
            // The common switch comes from the SDK section and the API switch from the API
            // section, and they are passed to AdShieldBean in that order, common first.
            boolean commonAdIsOpen = sdkManageInfo.isIfAdOpen();
            return new AdShieldBean(workDayLimit, customDayLimit, customPeriod, commonAdIsOpen, apiAdIsOpen, todayIsWorkDay);
        } catch (Exception e) {
            Log.e(TAG, "get control param failed.");
        }
        return null;
    }

    private AdFunctionBean param2Function() {
        try {
            ResponseAdControl adResponse = getOriginalParams();
            ResponseAdControl.ChannelManageInfo channelManageInfo = null;
            if (adResponse != null) {
                channelManageInfo = adResponse.getChannelManageInfo();
            }
            if (channelManageInfo == null)
                return null;
            boolean bnShowCloseBT = channelManageInfo.isBanIfDisCloseButt();
            boolean bnClickRefresh = channelManageInfo.isBanIfClickRefresh();
            int bnRefreshInterval = channelManageInfo.getBanRefreshInterval();
            int splashCountDownMax = channelManageInfo.getSplashCloseCountdown();
            int interCountDownMax = channelManageInfo.getInterCloseCountdown();
            int rewardedInterCountDownMax = channelManageInfo.getGetFreeInterCloseCountdown();
            return new AdFunctionBean(bnShowCloseBT, bnClickRefresh, bnRefreshInterval, splashCountDownMax, interCountDownMax, rewardedInterCountDownMax);
        } catch (Exception e) {
            Log.e(TAG, "get function param failed.");
        }
        return null;
    }

    private AdCDBean param2CD() {
        try {
            ResponseAdControl adResponse = getOriginalParams();
            ResponseAdControl.ChannelManageInfo channelManageInfo = null;
            ResponseAdControl.APIManageInfo apiManageInfo = null;
            if (adResponse != null) {
                channelManageInfo = adResponse.getChannelManageInfo();
                apiManageInfo = adResponse.getApiManageInfo();
            }
            // Both sections are required: the channel section supplies the orders and two
            // intervals, and the API section supplies the API interval.
            if (channelManageInfo == null || apiManageInfo == null) {
                return null;
            }
            // commonAdCD and promoAdShowTiming come from the channel section and apiInterAdCD from
            // the API section; the AdCDBean constructor takes apiInterAdCD before commonAdCD.
            int commonAdCD = channelManageInfo.getInterNatiInterval();
            int apiInterAdCD = apiManageInfo.getInterInterval();
            int promoAdShowTiming = channelManageInfo.getInterInterDisInterval();
            String bnOrder = channelManageInfo.getBanOriginPriority();
            String interOrder = channelManageInfo.getInterOriginPriority();
            String splashOrder = channelManageInfo.getSplashOriginPriority();
            String rewardedInterOrder = channelManageInfo.getGetFreeOriginPriority();
            return new AdCDBean(bnOrder, interOrder, splashOrder, rewardedInterOrder, apiInterAdCD, commonAdCD, promoAdShowTiming);
        } catch (Exception e) {
            Log.e(TAG, "get CD param failed.");
        }
        return null;
    }

}
