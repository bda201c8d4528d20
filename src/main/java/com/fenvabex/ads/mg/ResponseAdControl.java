/*
 * Holds ad-control settings as a plain mutable bean: one outer object owns three groups (SDK, API
 * and channel), each reached through a getter and setter pair. No method validates, parses or
 * derives anything. Every getter returns what its setter last stored, or the Java default (null,
 * false or 0) if it was never set.
 */
package com.fenvabex.ads.mg;

public class ResponseAdControl {
    /**
     * Each of the three groups is null until its setter runs, so callers must null-check the
     * getter result before dereferencing it.
     */
    private SDKManageInfo sdkManageInfo;
    private APIManageInfo apiManageInfo;
    private ChannelManageInfo channelManageInfo;

    public SDKManageInfo getSdkManageInfo() {
        return sdkManageInfo;
    }

    public void setSdkManageInfo(SDKManageInfo sdkManageInfo) {
        this.sdkManageInfo = sdkManageInfo;
    }

    public APIManageInfo getApiManageInfo() {
        return apiManageInfo;
    }

    public void setApiManageInfo(APIManageInfo apiManageInfo) {
        this.apiManageInfo = apiManageInfo;
    }

    public ChannelManageInfo getChannelManageInfo() {
        return channelManageInfo;
    }

    public void setChannelManageInfo(ChannelManageInfo channelManageInfo) {
        this.channelManageInfo = channelManageInfo;
    }

    /**
     * Carries a single flag, which reads false until setIfAdOpen(true) is called.
     */
    public static class SDKManageInfo {
        private boolean ifAdOpen;

        public boolean isIfAdOpen() {
            return ifAdOpen;
        }

        public void setIfAdOpen(boolean ifAdOpen) {
            this.ifAdOpen = ifAdOpen;
        }
    }

    /**
     * Has its own ifAdOpen flag, separate from the one in SDKManageInfo, so the two can hold
     * different values and nothing here reconciles them.
     */
    public static class APIManageInfo {

        private boolean ifAdOpen;
        private boolean isWorkday;
        /**
         * The three shielded* values are kept as raw strings; no format is checked or parsed here,
         * and null means they were never set or were set to null.
         */
        private String shieldedPeriod;
        private String shieldedWorkdays;
        /**
         * Stored as given with no range check, so zero or negative values pass through; an unset
         * value also reads 0, the same as an explicit 0.
         */
        private int interInterval;
        private String shieldedDate;

        public int getInterInterval() {
            return interInterval;
        }

        public void setInterInterval(int interInterval) {
            this.interInterval = interInterval;
        }

        public String getShieldedPeriod() {
            return shieldedPeriod;
        }

        public void setShieldedPeriod(String shieldedPeriod) {
            this.shieldedPeriod = shieldedPeriod;
        }

        public boolean isIfAdOpen() {
            return ifAdOpen;
        }

        public void setIfAdOpen(boolean ifAdOpen) {
            this.ifAdOpen = ifAdOpen;
        }

        public String getShieldedWorkdays() {
            return shieldedWorkdays;
        }

        public void setShieldedWorkdays(String shieldedWorkdays) {
            this.shieldedWorkdays = shieldedWorkdays;
        }

        public boolean isWorkday() {
            return isWorkday;
        }

        /**
         * The setter is named setIsWorkday while the getter is isWorkday, so JavaBeans-style
         * introspection sees a writable property isWorkday and a readable property workday.
         */
        public void setIsWorkday(boolean workday) {
            isWorkday = workday;
        }

        public String getShieldedDate() {
            return shieldedDate;
        }

        public void setShieldedDate(String shieldedDate) {
            this.shieldedDate = shieldedDate;
        }
    }

    /**
     * Groups tuning values under the splash, ban, inter and getFree field prefixes; every int
     * defaults to 0 and every String to null, and no setter checks its argument.
     */
    public static class ChannelManageInfo {

        private boolean banIfDisCloseButt;
        private boolean banIfClickRefresh;
        private int interInterDisInterval;
        private int banRefreshInterval;
        private int splashCloseCountdown;
        private int interNatiInterval;
        private int interCloseCountdown;
        /**
         * The *OriginPriority fields hold priority text as an opaque string; this class enforces
         * no ordering, separator or entry format.
         */
        private String splashOriginPriority;
        private String banOriginPriority;
        private String interOriginPriority;
        private String getFreeOriginPriority;
        private int getFreeInterCloseCountdown;

        public String getGetFreeOriginPriority() {
            return getFreeOriginPriority;
        }

        public void setGetFreeOriginPriority(String getFreeOriginPriority) {
            this.getFreeOriginPriority = getFreeOriginPriority;
        }

        public int getGetFreeInterCloseCountdown() {
            return getFreeInterCloseCountdown;
        }

        public void setGetFreeInterCloseCountdown(int getFreeInterCloseCountdown) {
            this.getFreeInterCloseCountdown = getFreeInterCloseCountdown;
        }

        public boolean isBanIfDisCloseButt() {
            return banIfDisCloseButt;
        }

        public void setBanIfDisCloseButt(boolean banIfDisCloseButt) {
            this.banIfDisCloseButt = banIfDisCloseButt;
        }

        public boolean isBanIfClickRefresh() {
            return banIfClickRefresh;
        }

        public void setBanIfClickRefresh(boolean banIfClickRefresh) {
            this.banIfClickRefresh = banIfClickRefresh;
        }

        public int getInterInterDisInterval() {
            return interInterDisInterval;
        }

        public void setInterInterDisInterval(int interInterDisInterval) {
            this.interInterDisInterval = interInterDisInterval;
        }

        public String getInterOriginPriority() {
            return interOriginPriority;
        }

        public void setInterOriginPriority(String interOriginPriority) {
            this.interOriginPriority = interOriginPriority;
        }

        public int getBanRefreshInterval() {
            return banRefreshInterval;
        }

        public void setBanRefreshInterval(int banRefreshInterval) {
            this.banRefreshInterval = banRefreshInterval;
        }

        public int getSplashCloseCountdown() {
            return splashCloseCountdown;
        }

        public void setSplashCloseCountdown(int splashCloseCountdown) {
            this.splashCloseCountdown = splashCloseCountdown;
        }

        public String getBanOriginPriority() {
            return banOriginPriority;
        }

        public void setBanOriginPriority(String banOriginPriority) {
            this.banOriginPriority = banOriginPriority;
        }

        public int getInterNatiInterval() {
            return interNatiInterval;
        }

        public void setInterNatiInterval(int interNatiInterval) {
            this.interNatiInterval = interNatiInterval;
        }

        public int getInterCloseCountdown() {
            return interCloseCountdown;
        }

        public void setInterCloseCountdown(int interCloseCountdown) {
            this.interCloseCountdown = interCloseCountdown;
        }

        public String getSplashOriginPriority() {
            return splashOriginPriority;
        }

        public void setSplashOriginPriority(String splashOriginPriority) {
            this.splashOriginPriority = splashOriginPriority;
        }
    }
}
