/*
 * Base for every ad type: it pulls server settings from the AdManagement singleton, gates loading
 * and showing on them, and leaves network-specific work to subclasses through createAd, loadAd and
 * showAd. Callers go create, load, show, then destroy. create copies the shield, function and
 * unit-id settings into fields, and load and show read those fields to decide whether the ad is
 * limited. Subclasses share the host activity, the event listener, the root view and the loaded
 * flag. They can also build a reusable ad tag view and a hidden banner frame at the bottom of the
 * root view.
 */
package com.fenvabex.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvabex.ads.common.AdAttr;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.common.Ads;
import com.fenvabex.ads.listener.AdEventListener;
import com.fenvabex.ads.mg.ADUnitIdsBean;
import com.fenvabex.ads.mg.AdFunctionBean;
import com.fenvabex.ads.mg.AdManagement;
import com.fenvabex.ads.mg.AdShieldBean;
import com.fenvabex.ads.mg.limiter.AdAPITimeLimiter;
import com.fenvabex.utils.ConvertUtils;

import java.util.List;

/**
 * 广告底层基类
 * <code>
 * 1、create()
 * 2、load()
 * 3、show(tag)
 * 4、destroy()
 * </code>
 */
public abstract class BaseAd implements Ads, AdAttr, Comparable<BaseAd> {

    /**
     * Passed to onAdInternalFailed when adIsLimited blocks a load or show; the next code marks a
     * create that stopped because server settings are not ready yet.
     */
    public static final int ERROR_CODE_AD_IS_LIMITED = 1000;
    public static final int ERROR_CODE_AD_MANAGER_INIT_FAILED = 1001;


    protected final String TAG = getClass().getSimpleName();

    protected Activity mHostActivity;
    protected AdEventListener mAdEventListener;
    protected ViewGroup mRootView;
    // 广告控制
    private AdShieldBean mAdShieldBean;
    // 广告功能参数
    private AdFunctionBean mAdFunctionBean;
    // 广告ID bean
    private List<ADUnitIdsBean> mAdUnitIdsBeans;
    // 广告尺寸
    private Point mAdSize;

    private int showOrder;
    private TextView mTagView;

    /**
     * Set by subclasses once their ad is ready; read by isLoaded and cleared by destroy.
     */
    protected boolean mAdIsLoaded;

    /**
     * True once create passes both readiness checks; show retries create while it is still false.
     */
    private boolean adCreateSuccess;

    public BaseAd(@NonNull Activity activity) {
        mHostActivity = activity;
    }

    public BaseAd setRootView(ViewGroup viewGroup) {
        mRootView = viewGroup;
        return this;
    }

    public void create() {
        // Control settings are required for every source, but unit ids may be missing for API
        // sources, which skip the second check. Either failure only logs and leaves
        // adCreateSuccess false.
        if (!AdManagement.getInstance().adControlIsReady()) {
            onAdInternalFailed(ERROR_CODE_AD_MANAGER_INIT_FAILED);
            return;
        }
        if (!AdManagement.getInstance().adUnitIdsIsReady() && adSourceType() != AdSourceType.API) {
            onAdInternalFailed(ERROR_CODE_AD_MANAGER_INIT_FAILED);
            return;
        }
        Log.d(TAG, "server is ready.");
        // The flag and the three setting fields are filled before createAd, so subclasses building
        // their ad can already read them.
        adCreateSuccess = true;
        setAdUnitIdsBean();
        setAdShieldParam();
        setAdFunctionParam();
        createAd();
    }

    public boolean isAdCreateSuccess() {
        return adCreateSuccess;
    }

    public Point getAdSize() {
        return mAdSize;
    }

    public BaseAd setAdSize(Point adSize) {
        this.mAdSize = adSize;
        return this;
    }

    private void setAdShieldParam() {
        mAdShieldBean = AdManagement.getInstance().getAdControlParam();
    }

    private void setAdFunctionParam() {
        mAdFunctionBean = AdManagement.getInstance().getAdFunctionParam();
    }

    private void setAdUnitIdsBean() {
        mAdUnitIdsBeans = AdManagement.getInstance().getAdUnitIdsBean();
    }

    /**
     * set listener
     *
     * @param adEventListener listener
     * @return ad
     */
    public BaseAd setAdEventListener(AdEventListener adEventListener) {
        this.mAdEventListener = adEventListener;
        return this;
    }

    /**
     * Lazy getter: if create has not filled the field yet, it fetches the value from AdManagement
     * on demand, so it can still return null when the manager has nothing.
     */
    public List<ADUnitIdsBean> getAdUnitIdsBean() {
        if (mAdUnitIdsBeans == null) {
            setAdUnitIdsBean();
        }
        return mAdUnitIdsBeans;
    }

    public AdShieldBean getAdShieldParam() {
        if (mAdShieldBean == null) {
            setAdShieldParam();
        }
        return mAdShieldBean;
    }

    public AdFunctionBean getAdFunctionParam() {
        if (mAdFunctionBean == null) {
            setAdFunctionParam();
        }
        return mAdFunctionBean;
    }

    /**
     * 设置广告展示顺序
     */
    public BaseAd setShowOrder(int orderNumber) {
        this.showOrder = orderNumber;
        return this;
    }

    public int getShowOrder() {
        return showOrder;
    }

    @Override
    public int compareTo(@NonNull BaseAd o) {
        // Sorts by showOrder ascending: for orders 1 and 3, 1.compareTo(3) gives -1, so sorting
        // puts order 1 first.
        return o.getShowOrder() > getShowOrder() ? -1 : o.getShowOrder() == getShowOrder() ? 0 : 1;
    }

    @Override
    public boolean isLoaded() {
        return mAdIsLoaded;
    }

    /**
     * 获取角标View
     */
    protected View getTagView() {
        // Built once and cached, and a view can have only one parent, so it should be attached to
        // a single container.
        if (mTagView == null) {
            mTagView = new TextView(mHostActivity);
            mTagView.setBackgroundResource(R.drawable.ad_native_tag_background);
            mTagView.setText("广告");
            mTagView.setTextSize(12);
            mTagView.setTextColor(Color.WHITE);
            mTagView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTagView.setClickable(false);
        }
        return mTagView;
    }

    /**
     * 横幅容器：广告 View 铺满，服务器允许时右上角有关闭按钮；隐藏着加在横幅层底部居中
     */
    protected FrameLayout createBannerFrame(View adView) {
        Point adSize = getAdSize();
        // Without an explicit size the banner is 320 by 50 dp, converted to pixels.
        if (adSize == null) {
            adSize = new Point(ConvertUtils.dip2px(mHostActivity, 320), ConvertUtils.dip2px(mHostActivity, 50));
        }
        FrameLayout frame = new FrameLayout(mHostActivity);
        // The frame starts hidden, and the subclass must make it visible once its ad has content.
        frame.setVisibility(View.GONE);
        frame.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdFunctionBean function = getAdFunctionParam();
        // The close button is added only when function settings exist and enable it; tapping it
        // calls the subclass close().
        if (function != null && function.isEnableBnCloseBt()) {
            TextView closeBt = new TextView(mHostActivity);
            closeBt.setText("X");
            closeBt.setTextColor(Color.WHITE);
            closeBt.setBackgroundColor(Color.DKGRAY);
            closeBt.setOnClickListener(v -> close());
            frame.addView(closeBt, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        // Requires setRootView to have been called first; the frame is placed bottom-centre using
        // FrameLayout layout params.
        mRootView.addView(frame, new FrameLayout.LayoutParams(adSize.x, adSize.y, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return frame;
    }

    @Override
    public void load() {
        if (adIsLimited()) {
            onAdInternalFailed(ERROR_CODE_AD_IS_LIMITED);
            return;
        }
        loadAd();
    }

    @Override
    public boolean show(String adPool) {
        // A failed or skipped create is retried here. If it fails again, the shield field stays
        // null and adIsLimited below rejects the show.
        if (!adCreateSuccess) {
            Log.d(TAG, "ad is not create success,try reCreate. ");
            create();
        }
        // An ad already on screen counts as success without calling showAd again.
        if (adIsShow()) {
            return true;
        }
        if (adIsLimited()) {
            onAdInternalFailed(ERROR_CODE_AD_IS_LIMITED);
            return false;
        }
        return showAd(adPool);
    }

    /**
     * 广告请求次数是否超出限制
     */
    private boolean adIsLimited() {
        // Null settings, a closed switch, or ads removed by purchase all count as limited.
        // Otherwise only API sources go through the time limiter, and other sources are never
        // limited here.
        if (mAdShieldBean != null) {
            if (!mAdShieldBean.isAdIsOpen()) {
                return true;
            }
            // 开关打开，并且未移除广告的情况下才能去判断是否超过限制，否则广告是不能请求的
            if (!mAdShieldBean.isAdsRemovedByIAP()) {
                return adSourceType().equals(AdSourceType.API) ? AdAPITimeLimiter.isLimited(mAdShieldBean) : false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public void destroy() {
        // Only clears the loaded flag and the activity reference; subclasses release their own ad
        // objects.
        this.mAdIsLoaded = false;
        if (mHostActivity != null) {
            mHostActivity = null;
        }
    }

    protected void onAdInternalFailed(int code) {
        if (code == ERROR_CODE_AD_IS_LIMITED) {
            Log.e(TAG, "ad show failed, ad is limited. ");
        } else if (code == ERROR_CODE_AD_MANAGER_INIT_FAILED) {
            Log.e(TAG, "ad create failed, wait server response. ");
        }
    }

    protected abstract void createAd();

    protected abstract void loadAd();

    /**
     * 底层调用的显示广告的方法
     *
     * @param adPool 广告池
     * @return 结果
     */
    protected abstract boolean showAd(String adPool);

}
