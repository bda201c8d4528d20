/*
 * Application class that, after base setup, initializes HmsManager and then AdApp on create, and
 * tears HmsManager down on terminate.
 */
package com.fenvabex.huawei;

import com.fenvabex.ads.AdApp;
import com.fenvabex.huawei.support.HmsManager;

import wj.utils.BaseApplication;

public class MyApplication extends BaseApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		HmsManager.INST.onApplicationCreat(this);
		AdApp.init();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		HmsManager.INST.onDestory();
	}
}
