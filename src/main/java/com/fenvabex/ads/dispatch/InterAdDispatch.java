/*
 * Interstitial dispatcher with a cooldown shared by interstitials and promos. It keeps the time of
 * the last show, and show() refuses while that show is too recent. Promo timing is measured from
 * the moment this dispatcher was created.
 */
package com.fenvabex.ads.dispatch;

import android.os.SystemClock;

import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.mg.AdCDBean;

public class InterAdDispatch extends BaseAdDispatch {

    /**
     * Construction time on the boot-relative clock, the starting point for promoIsLimited.
     */
    private final long mCreateTime = SystemClock.elapsedRealtime();
    /**
     * 上一次展示插屏或推荐的时间，0 表示还没有展示过
     */
    private long mLastShowTime;

    @Override
    protected AdPositionType getAdPositionType() {
        return AdPositionType.INTERSTITIAL;
    }

    @Override
    protected String[] getOrderStr() {
        AdCDBean param = getAdCDBean();
        if (param == null || param.getInterOrder() == null) return null;
        return param.getInterOrder().split("\\|");
    }

    /**
     * 距上一次展示不足 commonAdCD 毫秒时不展示
     */
    @Override
    public boolean show(String adPool) {
        AdCDBean param = getAdCDBean();
        long now = SystemClock.elapsedRealtime();
        // E.g. commonAdCD 30000, last show at 100000 and now 120000: 20000 < 30000, so the show is
        // refused. The first show and missing parameters skip this check.
        if (param != null && mLastShowTime > 0 && now - mLastShowTime < param.getCommonAdCD()) {
            return false;
        }
        boolean shown = super.show(adPool);
        if (shown) {
            // Only a successful show restarts the cooldown.
            mLastShowTime = now;
        }
        return shown;
    }

    /**
     * 没有参数、promoAdShowTiming 为负数、或距创建不足 promoAdShowTiming 毫秒时，不展示推荐
     */
    public boolean promoIsLimited() {
        AdCDBean param = getAdCDBean();
        // E.g. promoAdShowTiming 60000, created at 10000 and now 40000: 30000 < 60000, so promos
        // are still limited.
        return param == null || param.getPromoAdShowTiming() < 0
                || SystemClock.elapsedRealtime() - mCreateTime < param.getPromoAdShowTiming();
    }

    public void promoShowSuccess() {
        // A promo show starts the same cooldown as an interstitial.
        mLastShowTime = SystemClock.elapsedRealtime();
    }
}
