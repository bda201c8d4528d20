/*
 * Ad blocking parameters fixed by the constructor: date and time windows as text, the common and
 * API switches, and whether today counts as a work day. AdAPITimeLimiter reads the API switch, the
 * dates and the windows. AdManager reads only the common switch, through isAdIsOpen.
 */
package com.fenvabex.ads.mg;

import com.fenvabex.iap.PurchaseRule;

/**
 * 广告屏蔽参数，由 AdManagement.param2Shield 生成
 */
public class AdShieldBean {

    /**
     * 工作日屏蔽时段，"HH:mm-HH:mm"
     */
    private String workDayLimit;
    /**
     * 屏蔽日期，"yyyy-MM-dd|yyyy-MM-dd"
     */
    private String customDayLimit;
    /**
     * 屏蔽时段，"HH:mm-HH:mm"
     */
    private String customPeriod;
    private boolean commonAdIsOpen;
    private boolean apiAdIsOpen;
    private boolean todayIsWorkDay;

    public AdShieldBean(String workDayLimit, String customDayLimit, String customPeriod, boolean commonAdIsOpen, boolean apiAdIsOpen, boolean todayIsWorkDay) {
        this.workDayLimit = workDayLimit;
        this.customDayLimit = customDayLimit;
        this.customPeriod = customPeriod;
        this.commonAdIsOpen = commonAdIsOpen;
        this.apiAdIsOpen = apiAdIsOpen;
        this.todayIsWorkDay = todayIsWorkDay;
    }

    /**
     * 广告总开关
     */
    public boolean isAdIsOpen() {
        // The API switch is separate: an open common switch says nothing about API ads.
        return commonAdIsOpen;
    }

    public boolean isAdsRemovedByIAP() {
        // Not held in the bean; each call reads the stored purchase flag again.
        return PurchaseRule.getInstance().isPurchased();
    }

    public String getWorkDayLimit() {
        return workDayLimit;
    }

    public String getCustomDayLimit() {
        return customDayLimit;
    }

    public String getCustomPeriod() {
        return customPeriod;
    }

    public boolean isApiAdIsOpen() {
        return apiAdIsOpen;
    }

    public boolean isTodayIsWorkDay() {
        return todayIsWorkDay;
    }
}
