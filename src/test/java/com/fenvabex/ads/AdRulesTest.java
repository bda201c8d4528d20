/*
 * Checks the ad rules against the ad configuration served by the test server. Most tests first
 * wait for the sync that the test base starts. They then change the served control file with
 * control(), which syncs again. Time is moved forward with Session.settle, so every cooldown
 * checked below is measured in device time, not wall time.
 */
package com.fenvabex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenvabex.ProgramTest;
import com.fenvabex.ads.api.APIBanner;
import com.fenvabex.ads.api.APIInterstitial;
import com.fenvabex.ads.api.APISplash;
import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.dispatch.BnAdDispatch;
import com.fenvabex.ads.dispatch.InterAdDispatch;
import com.fenvabex.ads.listener.AdEventListener;
import com.fenvabex.ads.mg.AdManagement;
import com.fenvabex.ads.mg.AdShieldBean;
import com.fenvabex.ads.mg.limiter.AdAPITimeLimiter;
import com.fenvabex.host.Session;
import com.fenvabex.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import wj.utils.GDTBannerAd;
import wj.utils.GDTNativeInterAd;

public class AdRulesTest extends ProgramTest {

    /**
     * The start of the API switch in the control file; control() asserts that this text is present
     * before replacing it.
     */
    private static final String API_OPEN = "\"apiManageInfo\": {\"ifAdOpen\": true";

    /**
     * A listener that records only failures, so a test can count onFailed calls for each position.
     */
    private static AdEventListener failures(List<AdPositionType> failed) {
        return new AdEventListener() {
            public void onStart(AdPositionType type) {
            }

            public void onClick(AdPositionType type) {
            }

            public void onClosed(AdPositionType type) {
            }

            public void onRewarded(AdPositionType type) {
            }

            public void onFailed(AdPositionType type) {
                failed.add(type);
            }
        };
    }

    @Test
    public void createFailsWith1001UntilTheConfigurationIsThere() throws Exception {
        // Lets the startup sync finish, then deletes the control file so that the restarted sync
        // gets a 404 and leaves no configuration.
        waitFor(() -> AdManagement.getInstance().initFinish());
        serve(CONTROL, null);
        restartSync();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AdPositionType> failed = new ArrayList<>();
        APISplash splash = new APISplash(activity);
        splash.setRootView(activity.findViewById(android.R.id.content)).setAdEventListener(failures(failed));
        splash.create();
        // With no configuration, create fails and reports exactly one failure through the
        // listener.
        assertFalse(splash.isAdCreateSuccess());
        assertEquals(1, failed.size());
        copyBack();
        // Restores the sample and lets 31 s pass, which is long enough for the retried sync (see
        // AdConfigSyncTest) to fetch it, so a second create succeeds.
        Session.settle(31000);
        splash.create();
        assertTrue(splash.isAdCreateSuccess());
    }

    private static void copyBack() throws Exception {
        // Reads the sample from the stubs.server.dir property, not the served copy that this test
        // deleted.
        serve(CONTROL, new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(System.getProperty("stubs.server.dir"), CONTROL)), "UTF-8"));
    }

    @Test
    public void closedShieldOrPurchaseLimitEveryAdAndTheApiSwitchApiAds() throws Exception {
        // With the SDK switch off, query 36 answers N after messages 12 and 31, and no ad window
        // is open.
        control("\"sdkManageInfo\": {\"ifAdOpen\": true}", "\"sdkManageInfo\": {\"ifAdOpen\": false}");
        startGame();
        msg(12, "");
        msg(31, "");
        assertEquals("N", ask(36));
        assertEquals(0, adWindows().size());

        control("\"sdkManageInfo\": {\"ifAdOpen\": false}", "\"sdkManageInfo\": {\"ifAdOpen\": true}");
        // A stored iap_purchased of 1 also gives N. It is reset to 0 so that the API-switch step
        // below starts from a non-purchased state.
        SPUtils.getInstance().put("iap_purchased", 1);
        startGame();
        msg(12, "");
        assertEquals("N", ask(36));
        SPUtils.getInstance().put("iap_purchased", 0);

        // With only the API switch off, 36 still answers Y, yet no /api/ad request is ever made.
        control(API_OPEN, "\"apiManageInfo\": {\"ifAdOpen\": false");
        startGame();
        msg(12, "");
        assertEquals("Y", ask(36));
        assertTrue(server.requests.stream().noneMatch(r -> r.startsWith("/api/ad")));
    }

    @Test
    public void apiTimeLimiterRules() {
        Date now = new Date();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String hour = new SimpleDateFormat("HH", Locale.US).format(now);
        // (hour + 1) % 24 wraps 23 to 00, so at 23:xx the range that contains now is 23:00-00:00.
        String nextHour = String.format(Locale.US, "%02d", (Integer.parseInt(hour) + 1) % 24);
        String inside = hour + ":00-" + nextHour + ":00";
        // A range before the current hour. At hour 00 nothing earlier exists today, so
        // 23:00-23:30, later today, is used; it does not contain now either.
        String before = hour.equals("00") ? "23:00-23:30" : "00:00-" + hour + ":00";
        assertFalse(AdAPITimeLimiter.isLimited(new AdShieldBean("", "", "", true, true, true)));
        assertTrue(AdAPITimeLimiter.isLimited(new AdShieldBean("", "", "", true, false, false)));
        // A |-separated date list that includes today limits the API; a list of other dates does
        // not.
        assertTrue(AdAPITimeLimiter.isLimited(new AdShieldBean("", "2000-01-01|" + today, "", true, true, false)));
        assertFalse(AdAPITimeLimiter.isLimited(new AdShieldBean("", "2000-01-01", "", true, true, false)));
        // A range in the first field that contains now limits only while the last flag is true; a
        // range that has already ended never limits.
        assertTrue(AdAPITimeLimiter.isLimited(new AdShieldBean(inside, "", "", true, true, true)));
        assertFalse(AdAPITimeLimiter.isLimited(new AdShieldBean(inside, "", "", true, true, false)));
        assertFalse(AdAPITimeLimiter.isLimited(new AdShieldBean(before, "", "", true, true, true)));
        // A range in the third field limits even with the last flag false. 23:59-23:58 ends before
        // it starts and is still expected to limit, as a range running past midnight.
        assertTrue(AdAPITimeLimiter.isLimited(new AdShieldBean("", "", inside, true, true, false)));
        assertTrue(AdAPITimeLimiter.isLimited(new AdShieldBean("", "", "23:59-23:58", true, true, false)));
    }

    @Test
    public void dispatcherOrdersByTheServerOrderIgnoringCaseThenInTheOrderAdded() throws Exception {
        // The server order "Gdt" differs from the gdt source only in case, and one entry leaves
        // both API banners unranked.
        control("\"banOriginPriority\": \"xunfei|gdt\"", "\"banOriginPriority\": \"Gdt\"");
        waitFor(() -> AdManagement.getInstance().initFinish());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        APIBanner api = new APIBanner(activity);
        GDTBannerAd gdt = new GDTBannerAd(activity);
        APIBanner secondApi = new APIBanner(activity);
        // The instance initializer of an anonymous subclass runs the checks inside the dispatcher,
        // where mAds can be reached. The expected order is gdt first, then the API banners in the
        // order they were added.
        BnAdDispatch dispatch = new BnAdDispatch() {
            {
                addAds(api);
                addAds(secondApi);
                addAds(gdt);
                sort();
                assertEquals(List.of(gdt, api, secondApi), mAds);
            }
        };
        dispatch.destroy();
    }

    @Test
    public void interstitialCoolDownAndPromoTiming() throws Exception {
        waitFor(() -> AdManagement.getInstance().initFinish());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        APIInterstitial inter = new APIInterstitial(activity);
        inter.create();
        InterAdDispatch dispatch = new InterAdDispatch();
        dispatch.addAds(inter);
        // The first show succeeds, and a show 9 s later is refused.
        assertTrue(dispatch.show(null));
        Session.settle(9000);
        assertFalse(dispatch.show(null));
        Session.settle(1100);
        // 10.1 s after the show, the promo is still limited. Recording a promo show then blocks
        // the next interstitial as well.
        assertTrue(dispatch.promoIsLimited());
        dispatch.promoShowSuccess();
        assertFalse(dispatch.show(null));
        Session.settle(50000);
        // Another 50 s (60.1 s in all) frees both the promo and the interstitial.
        assertFalse(dispatch.promoIsLimited());
        assertTrue(dispatch.show(null));

        // With interInterDisInterval at -1, even a new dispatcher keeps the promo limited 61 s
        // later.
        control("\"interInterDisInterval\": 60000", "\"interInterDisInterval\": -1");
        Session.settle(61000);
        assertTrue(new InterAdDispatch().promoIsLimited());
    }
}
