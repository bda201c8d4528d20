package com.huawei.openalliance.ad.inter.data;

import java.util.List;

/**
 * Stand-in for the Huawei ads SDK's slot parameters of a splash request.
 */
public class AdSlotParam {

    public static class Builder {

        public Builder setAdIds(List<String> adIds) {
            return this;
        }

        public Builder setTest(boolean test) {
            return this;
        }

        public AdSlotParam build() {
            return new AdSlotParam();
        }
    }
}
