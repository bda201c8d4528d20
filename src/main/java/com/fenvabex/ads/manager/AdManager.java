/*
 * Gives the splash ad switch and the splash rules. Rules start from a locally set default and are
 * then overridden by parameters read from AdManagement. getSplashRules builds a new
 * SplashRulesBean on each call, so callers may change the result freely.
 */
package com.fenvabex.ads.manager;

import android.text.TextUtils;

import com.fenvabex.ads.mg.AdCDBean;
import com.fenvabex.ads.mg.AdFunctionBean;
import com.fenvabex.ads.mg.AdManagement;
import com.fenvabex.ads.mg.AdShieldBean;

/**
 * 开屏广告的开关与规则
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();
    /**
     * Set by setDefaultSplashRules. Only its priority and countdown are copied, and they are
     * copied again on every getSplashRules call.
     */
    private SplashRulesBean mDefaultSplashRules;

    public static AdManager get() {
        return INSTANCE;
    }

    /**
     * 服务器的屏蔽参数存在且广告开关打开
     */
    public boolean isEnableSplashAd() {
        AdShieldBean shield = AdManagement.getInstance().getAdControlParam();
        return shield != null && shield.isAdIsOpen();
    }

    public void setDefaultSplashRules(SplashRulesBean rules) {
        mDefaultSplashRules = rules;
    }

    /**
     * 服务器给出的值优先，否则用默认规则
     */
    public SplashRulesBean getSplashRules() {
        SplashRulesBean rules = new SplashRulesBean();
        if (mDefaultSplashRules != null) {
            rules.setSplashPriority(mDefaultSplashRules.getSplashPriority());
            rules.setSplashCountdown(mDefaultSplashRules.getSplashCountdown());
        }
        AdCDBean cd = AdManagement.getInstance().getAdCDParam();
        if (cd != null && !TextUtils.isEmpty(cd.getSplashOrder())) {
            rules.setSplashPriority(cd.getSplashOrder());
        }
        AdFunctionBean function = AdManagement.getInstance().getAdFunctionParam();
        // A countdown maximum of zero or less keeps the default. For example, with a default of 5,
        // a server max of 0 gives 5 and a server max of 3 gives 3. With no default and no server
        // values, the priority is null and the countdown is 0.
        if (function != null && function.getSplashCountDownMax() > 0) {
            rules.setSplashCountdown(function.getSplashCountDownMax());
        }
        return rules;
    }
}
