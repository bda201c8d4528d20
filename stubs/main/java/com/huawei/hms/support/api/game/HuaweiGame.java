package com.huawei.hms.support.api.game;

import android.content.Intent;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;

import standin.StandIn;

/**
 * Stand-in for HMS's game API (the real SDK is not served by any registry): the certification
 * check answers status 0 (not certified, with the certification intent), or the status that a
 * test set with StandIn.failNext("hms.certification", code).
 */
public class HuaweiGame {

    public static final Api<Void> GAME_API = new Api<>("HuaweiGame.API");

    public static class HuaweiGameApi {
        public static PendingResult<PlayerCertificationIntentResult> getPlayerCertificationIntent(HuaweiApiClient client) {
            int code = StandIn.take("hms.certification");
            Intent intent = code == 0 ? new Intent("com.huawei.hms.game.CERTIFICATION") : null;
            return new PendingResult<>(new PlayerCertificationIntentResult(new Status(code), intent));
        }
    }
}
