/*
 * Game platform glue. start builds an API ad and a GDT ad for both the banner and interstitial
 * formats, then adds each pair to a dispatcher and sorts it. Integer message codes the base
 * WJUtils does not handle are then routed to those dispatchers or to mail. mBnAd and mInterAd are
 * null until start runs.
 */
package com.fenvabex.huawei;

import android.os.Bundle;
import android.os.Message;

import com.fenvabex.ads.api.APIBanner;
import com.fenvabex.ads.api.APIInterstitial;
import com.fenvabex.ads.dispatch.BnAdDispatch;
import com.fenvabex.ads.dispatch.InterAdDispatch;
import com.fenvabex.huawei.support.HmsManager;
import com.fenvabex.sdk.promo.LBPromo;
import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.DeviceUtils;

import wj.utils.GDTBannerAd;
import wj.utils.GDTNativeInterAd;
import wj.utils.WJLog;
import wj.utils.WJUtils;
import wj.utils.WJUtilsInterface;

public class WJUtilsHuaweiGame extends WJUtils {

	private InterAdDispatch mInterAd;
	private BnAdDispatch mBnAd;

	@Override
	public void start(WJUtilsInterface activty) {
		super.start(activty);

		// banner ad
		APIBanner apibanner = new APIBanner(getActivity());
		apibanner.setRootView(getAbsLayout());
		apibanner.create();
		GDTBannerAd gdtbanner = new GDTBannerAd(getActivity());
		gdtbanner.setRootView(getAbsLayout());
		gdtbanner.create();

		// inter ad
		APIInterstitial apiinter = new APIInterstitial(getActivity());
		apiinter.create();
		GDTNativeInterAd gdtinter = new GDTNativeInterAd(getActivity());
		gdtinter.create();

		mBnAd = new BnAdDispatch();
		mBnAd.addAds(apibanner);
		mBnAd.addAds(gdtbanner);
		mBnAd.sort();

		mInterAd = new InterAdDispatch();
		mInterAd.addAds(apiinter);
		mInterAd.addAds(gdtinter);
		mInterAd.sort();

	}

	@Override
	protected void onActivityCreate() {

	}

	@Override
	protected void onActivityStart() {

	}

	@Override
	protected void onActivityStop() {

	}

	@Override
	protected void onActivityPause() {

	}

	@Override
	protected void onActivityResume() {

	}

	@Override
	public void onStart() {
		super.onStart();
		HmsManager.INST.onCreat(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		HmsManager.INST.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		HmsManager.INST.onPause(getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mBnAd.destroy();
		mInterAd.destroy();
	}

	private static final String HUAWEI_STORE_URL = "http://app.hicloud.com/";
	private static final String GOOGLE_PLAY_URL = "https://play.google.com/";

	@Override
	protected boolean onHandleMessage(Message msg) {
		boolean ret = true;
		// Codes are handled here only when the base class returns false for them. Every code
		// matched below keeps ret true, including 19, 20, 21 and 25, which are consumed with no
		// action; only default returns false.
		if (!super.onHandleMessage(msg)) {
			int actiontype = msg.what;
			Bundle data = msg.getData();
			// A message without a "param" entry gives null here, and for code 2 that null makes
			// split in sendMail throw NullPointerException.
			String param = data.getString("param");
			switch (actiontype) {
				case 19:
				case 20:
				case 21:
				case 25:
					break;
				case 12: {
					mBnAd.show(param);
					break;
				}
				case 13: {
					mBnAd.close();
					break;
				}
				case 35: {
					mBnAd.destroy();
					break;
				}
				case 2:
					sendMail(param);
					break;
				case 31:
				case 51:
					WJLog.LOGD("show inter ad.");
					showInter();
					break;
				default:
					ret = false;
					break;
			}
		}
		return ret;
	}

	private void showInter() {
		if (mInterAd != null) {
			// The promo is tried first unless the dispatcher reports a promo limit. If the promo
			// is limited, or showInterstitial returns false, the dispatcher shows a regular
			// interstitial with a null argument; otherwise the dispatcher records the promo
			// success.
			if (mInterAd.promoIsLimited() || !LBPromo.getInstance().showInterstitial()) {
				mInterAd.show(null);
			} else {
				mInterAd.promoShowSuccess();
			}
		}
	}

	/**
	 * Splits param on "|" into mailto|subject|text|path, and missing parts stay null. For example,
	 * "to|Hi|body" gives subject "Hi", text "body" and path null. split drops trailing empty
	 * parts, so "to||" leaves subject null rather than "". An empty first part means no recipient.
	 */
	public static void sendMail(String params) {
		String mailto = null;
		String subject = null;
		String text = null;
		String path = null;

		String[] par = params.split("\\|");
		if (!"".equals(par[0])) {
			mailto = par[0];
		}
		if (par.length >= 2) {
			subject = par[1];
		}
		if (par.length >= 3) {
			text = par[2];
		}
		if (par.length >= 4) {
			path = par[3];
		}
		// on the Huawei channel, replace the Google Play link with the Huawei store link
		if ("HUAWEI_GAME".equals(getAppFenvabexChannel()) && text != null && text.contains(GOOGLE_PLAY_URL)) {
			// Text is cut at the first GOOGLE_PLAY_URL, dropping everything after it. Then
			// HUAWEI_STORE_URL + "app/C" + the appid metadata is appended, so "Play at " +
			// GOOGLE_PLAY_URL + "x" becomes "Play at " + HUAWEI_STORE_URL + "app/C" + id.
			text = text.substring(0, text.indexOf(GOOGLE_PLAY_URL));
			text += HUAWEI_STORE_URL + "app/C" + AppInfoUtils.getMetaDataString("com.huawei.hms.client.appid");
		}
		sendMail(mailto == null ? null : new String[] {mailto}, subject, text, path);
	}

	@Override
	protected String onHandleRetStringMessage(int actiontype, String params) {
		String value = null;
		switch (actiontype) {
			case 79:
				value = "0";
				break;
			case 52:
				if (WJUtils.isInternetConnected()) {
					value = "1";
				} else {
					value = "0";
				}
				break;
			case 102:
				value = mBnAd.getAdWH();
				break;
			case 36:
				value = "N";
				if (mBnAd.adIsShow()) {
					value = "Y";
				}
				break;
			case 57:
				value = "N";
				if (mBnAd.adIsShow()) {
					value = "Y";
				}
				break;
			case 105:
				value = DeviceUtils.getDeviceIdV2();
				break;
			default:
				break;
		}
		// Unlisted codes, and any case left null (such as a null getAdWH result), fall through to
		// the base implementation.
		if (value == null) {
			value = super.onHandleRetStringMessage(actiontype, params);
		}
		return value;
	}

	/**
	 * The OBB, IAP and notification hooks below do nothing in this class.
	 */
	@Override
	public void extractObbFile() {

	}

	@Override
	public void registerIap() {

	}

	@Override
	public void unRegisterIap() {

	}

	@Override
	public void registerNotification() {

	}

	@Override
	public String getStoreName() {
		return "google";
	}

	@Override
	protected String getPlatformMoreGameUrl() {
		return null;
	}

	@Override
	public String getPlatformName() {
		return "googleplay";
	}

	@Override
	protected void requestIap(String productID) {

	}

	@Override
	protected boolean canExitGame() {
		return true;
	}
}
