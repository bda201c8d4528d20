/*
 * Holds the ads for one position and tries them in the platform order the server gives. Callers
 * add ads and call sort() to apply that order; show() then walks the sorted list and stops at the
 * first ad that shows. close, destroy and the state queries cover every ad.
 */
package com.fenvabex.ads.dispatch;

import com.fenvabex.ads.BaseAd;
import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.mg.AdCDBean;
import com.fenvabex.ads.mg.AdManagement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 同一广告位的多个广告，按服务器给的渠道顺序依次尝试展示
 */
public abstract class BaseAdDispatch {

    protected final List<BaseAd> mAds = new ArrayList<>();

    protected abstract AdPositionType getAdPositionType();

    /**
     * 渠道顺序，如 {"gdt", "xunfei"}；没有参数时为 null
     */
    protected abstract String[] getOrderStr();

    protected AdCDBean getAdCDBean() {
        return AdManagement.getInstance().getAdCDParam();
    }

    public void addAds(BaseAd ad) {
        mAds.add(ad);
    }

    /**
     * 展示顺序为渠道名在顺序中的位置（不区分大小写），未列出的广告按加入顺序排在后面
     */
    public void sort() {
        String[] order = getOrderStr();
        // With no order, every ad keeps its insertion position.
        int named = order == null ? 0 : order.length;
        for (int i = 0; i < mAds.size(); i++) {
            BaseAd ad = mAds.get(i);
            // An unlisted ad gets named + i, which always falls after every listed position. E.g.
            // with 2 names, an unmatched ad at index 3 gets 5, while an ad matching the second
            // name gets 1.
            int showOrder = named + i;
            for (int j = 0; j < named; j++) {
                // trim() lets an entry with spaces around it still match; ads of the same platform
                // share a position.
                if (order[j].trim().equalsIgnoreCase(ad.adPlatformName().name())) {
                    showOrder = j;
                    break;
                }
            }
            ad.setShowOrder(showOrder);
        }
        // Needs BaseAd to be Comparable; the resulting list order is the order in which show()
        // tries the ads.
        Collections.sort(mAds);
    }

    public boolean show(String adPool) {
        for (BaseAd ad : mAds) {
            // The first ad that reports a successful show wins; an empty list or failures from all
            // ads return false.
            if (ad.show(adPool)) {
                return true;
            }
        }
        return false;
    }

    public void close() {
        for (BaseAd ad : mAds) {
            ad.close();
        }
    }

    public void destroy() {
        for (BaseAd ad : mAds) {
            ad.destroy();
        }
    }

    /**
     * 正在展示的广告的宽高，没有展示时为排在最前的广告的宽高
     */
    public String getAdWH() {
        for (BaseAd ad : mAds) {
            if (ad.adIsShow()) {
                return ad.getAdWH();
            }
        }
        return mAds.isEmpty() ? null : mAds.get(0).getAdWH();
    }

    public boolean adIsShow() {
        for (BaseAd ad : mAds) {
            if (ad.adIsShow()) {
                return true;
            }
        }
        return false;
    }
}
