package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandIn;

/**
 * Stand-in for the Huawei ads SDK's native ad loader: a load answers on the main thread with one
 * valid app ad per slot whose image is /hw/native_splash.png on the stand-in server (the base of
 * the system property fenvabex.http.base), or onAdFailed when a test called
 * StandIn.failNext("hw.native", code).
 */
public class NativeAdLoader {

    private static final String DEFAULT_BASE = "https://pps.adserver.example";

    private final String[] adIds;
    private NativeAdListener listener;

    public NativeAdLoader(Context context, String[] adIds) {
        this.adIds = adIds;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(int deviceType, boolean test) {
        int code = StandIn.take("hw.native");
        String base = System.getProperty("fenvabex.http.base", DEFAULT_BASE);
        StandIn.post(() -> {
            if (code != 0) {
                listener.onAdFailed(code);
                return;
            }
            Map<String, List<INativeAd>> ads = new HashMap<>();
            for (String adId : adIds) {
                ads.put(adId, Collections.singletonList(new StandInNativeAd(base + "/hw/native_splash.png")));
            }
            listener.onAdsLoaded(ads);
        });
    }

    private static class StandInNativeAd implements INativeAd {
        private final String imageUrl;

        StandInNativeAd(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public List<ImageInfo> getImageInfos() {
            return Collections.singletonList(new ImageInfo(imageUrl));
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public boolean isExpired() {
            return false;
        }

        @Override
        public String getLabel() {
            return "游戏";
        }

        @Override
        public String getTitle() {
            return "华为原生开屏广告";
        }
    }
}
