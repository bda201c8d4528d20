/*
 * Decides whether API ads are blocked right now. It checks the API switch, a list of blocked
 * dates, a work-day window and a general window, in that order, and the first match wins. Dates
 * and times are formatted in the device's default time zone.
 */
package com.fenvabex.ads.mg.limiter;

import android.text.TextUtils;

import com.fenvabex.ads.mg.AdShieldBean;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * API 广告的时间限制
 */
public class AdAPITimeLimiter {

    /**
     * API 开关关闭、今天是屏蔽日期、工作日的屏蔽时段内、或屏蔽时段内时，API 广告受限
     */
    public static boolean isLimited(AdShieldBean bean) {
        if (!bean.isApiAdIsOpen()) {
            return true;
        }
        Date now = new Date();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String customDays = bean.getCustomDayLimit();
        // split takes a regex, so the pipe must be escaped. Each entry must equal today's text
        // exactly, with no trimming.
        if (!TextUtils.isEmpty(customDays) && Arrays.asList(customDays.split("\\|")).contains(today)) {
            return true;
        }
        String time = new SimpleDateFormat("HH:mm", Locale.US).format(now);
        if (bean.isTodayIsWorkDay() && inPeriod(bean.getWorkDayLimit(), time)) {
            return true;
        }
        return inPeriod(bean.getCustomPeriod(), time);
    }

    /**
     * period 为 "HH:mm-HH:mm"，结束早于开始时跨过零点
     */
    private static boolean inPeriod(String period, String time) {
        if (TextUtils.isEmpty(period) || !period.contains("-")) {
            return false;
        }
        String[] bounds = period.split("-");
        String start = bounds[0].trim();
        String end = bounds[1].trim();
        // Fixed-width HH:mm text sorts like clock time. With 22:00-06:00 the start is later, so
        // 23:30 and 05:00 fall inside and 12:00 does not. Equal bounds match no time.
        if (start.compareTo(end) <= 0) {
            return time.compareTo(start) >= 0 && time.compareTo(end) < 0;
        }
        return time.compareTo(start) >= 0 || time.compareTo(end) < 0;
    }
}
