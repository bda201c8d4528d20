package com.huawei.openalliance.ad.inter.data;

import java.util.List;

/**
 * Stand-in for the Huawei ads SDK's slot parameters of a splash request.
 */
public class AdSlotParam {

    private final List<String> adIds;
    private final boolean test;

    private AdSlotParam(List<String> adIds, boolean test) {
        this.adIds = adIds;
        this.test = test;
    }

    public List<String> getAdIds() {
        return adIds;
    }

    public boolean isTest() {
        return test;
    }

    public static class Builder {
        private List<String> adIds;
        private boolean test;

        public Builder setAdIds(List<String> adIds) {
            this.adIds = adIds;
            return this;
        }

        public Builder setTest(boolean test) {
            this.test = test;
            return this;
        }

        public AdSlotParam build() {
            return new AdSlotParam(adIds, test);
        }
    }
}
