/*
 * Checks how SplashActivity runs its splash under different splashOriginPriority orders: an API
 * image splash with a countdown, the GDT full-screen SDK splash, falling through failed or unknown
 * entries, and finishing at once when there is no configuration. Each test waits for AdManagement
 * to finish initialising before it builds the activity. Session.settle then moves the main
 * looper's clock forward so the countdown timing can be asserted.
 */
package com.fenvabex.huawei;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvabex.ProgramTest;
import com.fenvabex.ads.mg.AdManagement;
import com.fenvabex.host.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class SplashScreenTest extends ProgramTest {

    /**
     * The text each control call is given to replace; the test that never calls control expects
     * the SDK (GDT) splash.
     */
    private static final String ORDER = "\"splashOriginPriority\": \"SDK\"";

    private static List<String> screen(SplashActivity activity) {
        return Session.texts(activity.getWindow().getDecorView());
    }

    /**
     * Waiting for initFinish first means setup always runs after initialisation; the
     * no-configuration test repeats this wait by hand before it restarts.
     */
    private static SplashActivity start() {
        waitFor(() -> AdManagement.getInstance().initFinish());
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void apiSplashShowsItsImageWithACountdownThenFinishes() throws Exception {
        control(ORDER, "\"splashOriginPriority\": \"API|SDK\"");
        SplashActivity splash = start();
        waitFor(() -> screen(splash).contains("跳过 3"));
        assertTrue(server.requests.contains("/img/api_ad.png"));
        assertTrue(server.requests.contains("/track/impression"));
        // At 2000 ms the splash is still open and by 3500 ms it has finished, which brackets the
        // countdown that showed "跳过 3".
        Session.settle(2000);
        assertFalse(splash.isFinishing());
        Session.settle(1500);
        assertTrue(splash.isFinishing());
        // Once the API entry succeeds, the SDK entry after it in the order is never shown.
        assertFalse(screen(splash).contains("GDT 全屏广告"));
    }

    @Test
    public void sdkSplashShowsTheGdtFullScreenAdThenFinishes() {
        SplashActivity splash = start();
        Session.settle(100);
        assertTrue(screen(splash).contains("GDT 全屏广告"));
        Session.settle(5000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedOrUnknownSplashMovesToTheNextEntry() throws Exception {
        // With no API answer, and NATIVE then API then SDK in the order, the test expects the GDT
        // ad, so the first two entries are both passed over.
        serve("api/ad", null);
        control(ORDER, "\"splashOriginPriority\": \"NATIVE|API|SDK\"");
        SplashActivity splash = start();
        waitFor(() -> screen(splash).contains("GDT 全屏广告"));
        assertFalse(splash.isFinishing());

        // The ad's only field is a landing_url, with no image: with API alone the splash finishes
        // and no /img/ request is made.
        serve("api/ad", "{\"ad\": {\"batch_cnt\": 1, \"batch_ma\": [{\"landing_url\": \"https://www.example.com\"}]}}");
        // This call replaces the text that the earlier control call put in.
        control("\"NATIVE|API|SDK\"", "\"API\"");
        SplashActivity second = start();
        waitFor(second::isFinishing);
        assertFalse(server.requests.stream().anyMatch(r -> r.startsWith("/img/")));
    }

    @Test
    public void withoutConfigurationTheSplashScreenFinishesAtOnce() throws Exception {
        waitFor(() -> AdManagement.getInstance().initFinish());
        // The configuration is served empty and restartSync runs, so the activity is expected to
        // be finishing straight after setup, with no settling.
        serve(CONTROL, null);
        restartSync();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
    }
}
