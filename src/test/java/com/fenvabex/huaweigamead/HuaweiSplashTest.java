/*
 * Checks HWGameSplashActivity, the launcher splash that ends by starting GameActivity. It covers
 * the SDK splash, the native splash with its countdown and skip button, falling back between the
 * two when one fails, skipping the splash after a purchase or with ads switched off, and
 * alternating splash types in a debuggable app. launch waits for AdManagement, creates the content
 * providers, builds the activity and settles 400 ms before the first check. assertGameStarted
 * requires that the next started intent names GameActivity and that the splash is finishing.
 */
package com.fenvabex.huaweigamead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvabex.ProgramTest;
import com.fenvabex.ads.mg.AdManagement;
import com.fenvabex.host.GameActivity;
import com.fenvabex.host.Session;
import com.fenvabex.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

public class HuaweiSplashTest extends ProgramTest {

    private static final String ORDER = "\"splashOriginPriority\": \"SDK\"";

    private HWGameSplashActivity launch() {
        waitFor(() -> AdManagement.getInstance().initFinish());
        Session.createContentProviders();
        HWGameSplashActivity splash = Robolectric.buildActivity(HWGameSplashActivity.class).setup().get();
        Session.settle(400);
        return splash;
    }

    private static void assertGameStarted(HWGameSplashActivity splash) {
        // getNextStartedActivity takes the intent off the queue, so each call checks a new start;
        // if no intent was started, next is null and the following line throws instead of failing
        // an assertion.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static boolean shows(HWGameSplashActivity splash, String text) {
        return Session.texts(splash.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void sdkSplashShowsThenStartsTheGame() {
        HWGameSplashActivity splash = launch();
        assertTrue(shows(splash, "华为开屏广告"));
        assertFalse(splash.isFinishing());
        Session.settle(3000);
        assertGameStarted(splash);
    }

    @Test
    public void nativeSplashShowsTheAdCountsDownAndSkipStartsTheGame() throws Exception {
        control(ORDER, "\"splashOriginPriority\": \"NATIVE\"");
        HWGameSplashActivity splash = launch();
        // The drawable is checked as well as the button because the image arrives only after
        // /hw/native_splash.png has been requested.
        waitFor(() -> splash.findViewById(R.id.splash_skip_bt) != null
                && ((ImageView) splash.findViewById(R.id.splash_iv)).getDrawable() != null);
        assertTrue(server.requests.contains("/hw/native_splash.png"));
        assertTrue(shows(splash, "华为原生开屏广告"));
        assertTrue(shows(splash, "游戏"));
        assertTrue(shows(splash, "广告"));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ad_download).getVisibility());
        TextView skip = splash.findViewById(R.id.splash_skip_bt);
        String first = skip.getText().toString();
        Session.settle(1000);
        // The skip text must start with "跳过" and change within 1000 ms, which shows a countdown
        // that ticks each second; on failure the message shows both texts.
        assertTrue(first + " then " + skip.getText(), first.startsWith("跳过") && !first.equals(skip.getText().toString()));
        assertFalse(splash.isFinishing());
        skip.performClick();
        assertGameStarted(splash);
    }

    @Test
    public void nativeSplashEndsAfterItsCountdownInSeconds() throws Exception {
        control(ORDER, "\"splashOriginPriority\": \"NATIVE\"");
        HWGameSplashActivity splash = launch();
        waitFor(() -> splash.findViewById(R.id.splash_skip_bt) != null);
        // The splash is still open 2500 ms after the skip button appears and has started the game
        // by 4000 ms.
        Session.settle(2500);
        assertFalse(splash.isFinishing());
        Session.settle(1500);
        assertGameStarted(splash);
    }

    @Test
    public void aFailedSplashFallsBackToTheOtherAndWithNeitherTheGameStarts() throws Exception {
        // With the SDK splash failing once under the default order, a skip button appears and the
        // SDK text is absent, so the native splash took its place.
        StandIn.failNext("hw.splash", 1);
        HWGameSplashActivity splash = launch();
        waitFor(() -> splash.findViewById(R.id.splash_skip_bt) != null);
        assertFalse(shows(splash, "华为开屏广告"));

        // With NATIVE first and the native splash failing, the SDK splash is shown; with both
        // failing, the third launch goes straight to the game.
        control(ORDER, "\"splashOriginPriority\": \"NATIVE\"");
        StandIn.failNext("hw.native", 1);
        HWGameSplashActivity second = launch();
        assertTrue(shows(second, "华为开屏广告"));

        StandIn.failNext("hw.native", 1);
        StandIn.failNext("hw.splash", 1);
        HWGameSplashActivity third = launch();
        assertGameStarted(third);
    }

    @Test
    public void purchaseOrClosedAdsSkipTheSplash() throws Exception {
        // iap_purchased set to 1 skips the splash; it is set back to 0 so the ifAdOpen case below
        // is tested on its own.
        SPUtils.getInstance().put("iap_purchased", 1);
        assertGameStarted(launch());
        SPUtils.getInstance().put("iap_purchased", 0);

        control("\"sdkManageInfo\": {\"ifAdOpen\": true}", "\"sdkManageInfo\": {\"ifAdOpen\": false}");
        assertGameStarted(launch());
    }

    @Test
    public void aDebuggableAppAlternatesTheSplashTypes() {
        // The flag stays on the shared application info for the whole test: the first launch shows
        // the SDK splash with no skip button, the second the native one, and the third the SDK
        // splash again.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        HWGameSplashActivity first = launch();
        assertTrue(shows(first, "华为开屏广告"));
        assertNull(first.findViewById(R.id.splash_skip_bt));
        HWGameSplashActivity second = launch();
        waitFor(() -> second.findViewById(R.id.splash_skip_bt) != null);
        assertFalse(shows(second, "华为开屏广告"));
        HWGameSplashActivity third = launch();
        assertTrue(shows(third, "华为开屏广告"));
    }
}
