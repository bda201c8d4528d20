package com.fenvabex.huawei;

import android.content.Intent;

import com.fenvabex.ads.BaseSplash;
import com.fenvabex.ads.BaseSplashActivity;
import com.fenvabex.ads.api.APISplash;

import wj.utils.GDTGeneralFullScreenAd;

public class SplashActivity extends BaseSplashActivity {

	@Override
	protected Intent getNextActivityIntent() {
		// A null intent here means no next activity is given.
		return null;
	}

	@Override
	protected BaseSplash createSplash(String splashSource) {
		// both splash ads are constructed up front; only the one matching splashSource is returned
		BaseSplash adSplash = new APISplash(this);
		GDTGeneralFullScreenAd gdtSplash = new GDTGeneralFullScreenAd(this);
		// Only "API" and "SDK" yield an ad; any other value returns null. A null splashSource throws
		// NullPointerException in the switch.
		switch (splashSource) {
			case "API":
				break;
			case "SDK":
				adSplash = gdtSplash;
				break;
			default:
				adSplash = null;
				break;
		}

		return adSplash;
	}
}
