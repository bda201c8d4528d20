package com.huawei.hms.support.api.game;

import android.content.Intent;

import com.huawei.hms.support.api.client.Status;

/**
 * Stand-in for HMS (result of the player certification check); the real SDK is not served by any registry.
 */
public class PlayerCertificationIntentResult {
    private final Status status;
    private final Intent certificationIntent;

    public PlayerCertificationIntentResult(Status status, Intent certificationIntent) {
        this.status = status;
        this.certificationIntent = certificationIntent;
    }

    public Status getStatus() {
        return status;
    }

    public Intent getCertificationIntent() {
        return certificationIntent;
    }
}
