package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

/**
 * Stand-in for the GDT SDK's rewarded video: a load answers on the main thread (onADLoad, then
 * onVideoCached; onError when a test called StandIn.failNext("gdt.video", code)); a loaded video
 * expires after 30 minutes; showing plays a video of no length, calling the listener in the SDK's
 * order: onADShow, onADExpose, onVideoComplete, onReward, onADClose.
 */
public class RewardVideoAD {

    private static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        int code = StandIn.take("gdt.video");
        StandIn.post(() -> {
            if (code != 0) {
                listener.onError(new AdError(code, "stand-in load failure"));
                return;
            }
            shown = false;
            expireTimestamp = SystemClock.elapsedRealtime() + EXPIRE_MILLIS;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        StandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
        });
    }
}
