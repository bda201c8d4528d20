/*
 * Checks the GDT ad paths: the banner and the native-express interstitial chosen through
 * banOriginPriority and interOriginPriority, replacing the interstitial on a click and preloading
 * on close, the retry schedule for load errors, and GDTRewardedVideo shown through
 * RewardedAdDispatch with the codes the game receives through call_cpp_back. Game messages go in
 * through msg and ask. Ad windows come from adWindows, and adView finds the NativeExpressADView
 * inside them.
 */
package wj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenvabex.ProgramTest;
import com.fenvabex.ads.dispatch.RewardedAdDispatch;
import com.fenvabex.host.GameActivity;
import com.fenvabex.host.Session;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

import standin.StandIn;

public class GdtAdsTest extends ProgramTest {

    private static final String BANNER_ORDER = "\"banOriginPriority\": \"xunfei|gdt\"";
    private static final String INTER_ORDER = "\"interOriginPriority\": \"xunfei|gdt\"";

    /**
     * Depth-first search in child order that returns the first match or null; the instanceof check
     * in the loop condition stops it from reading the children of a plain View.
     */
    private static NativeExpressADView adView(View view) {
        if (view instanceof NativeExpressADView) {
            return (NativeExpressADView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NativeExpressADView found = adView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Counts messages that start with start, so suffixes after "false onADLoaded" still match.
     */
    private static long logs(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
    }

    @Test
    public void bannerWithGdtFirstInTheOrderShowsTheGdtBanner() throws Exception {
        control(BANNER_ORDER, "\"banOriginPriority\": \"GDT|xunfei\"");
        Activity game = startGame();
        msg(12, "");
        // While the banner is shown, ask(36) answers "Y" and no /api/ad request has been made;
        // after msg(13), ask(57) answers "N".
        assertEquals("Y", ask(36));
        assertTrue(Session.texts(game.getWindow().getDecorView()).contains("GDT 横幅广告 1"));
        assertTrue(server.requests.stream().noneMatch(r -> r.startsWith("/api/ad")));
        msg(13, "");
        assertEquals("N", ask(57));
    }

    @Test
    public void interstitialWithGdtFirstRendersAClickLoadsTheNextAndClosingPreloads() throws Exception {
        control(INTER_ORDER, "\"interOriginPriority\": \"gdt|xunfei\"");
        startGame();
        msg(31, "");
        assertEquals(1, adWindows().size());
        NativeExpressADView first = adView(adWindows().get(0));
        assertTrue(first.isShown());
        // A click replaces the ad view inside the same window with a different instance.
        first.performClick();
        Session.settle(100);
        NativeExpressADView second = adView(adWindows().get(0));
        assertNotSame(first, second);
        assertTrue(second.isShown());
        // The close control is taken as the last child of the window's first child, clicked after
        // 3000 ms; three loads are logged in all.
        ViewGroup content = (ViewGroup) ((ViewGroup) adWindows().get(0)).getChildAt(0);
        Session.settle(3000);
        content.getChildAt(content.getChildCount() - 1).performClick();
        Session.settle(100);
        assertEquals(0, adWindows().size());
        assertEquals(3, logs("GDTNativeInterAd", "false onADLoaded"));
    }

    @Test
    public void closingBeforeTheClickedAdsReplacementArrivesShowsNothingMore() throws Exception {
        control(INTER_ORDER, "\"interOriginPriority\": \"gdt|xunfei\"");
        startGame();
        msg(31, "");
        // The replacement load after the click fails with 5001, so nothing arrives; after closing,
        // 11000 ms pass with no window coming back.
        StandIn.failNext("gdt.load", 5001);
        adView(adWindows().get(0)).performClick();
        Session.settle(3000);
        ViewGroup content = (ViewGroup) ((ViewGroup) adWindows().get(0)).getChildAt(0);
        content.getChildAt(content.getChildCount() - 1).performClick();
        Session.settle(11000);
        assertEquals(0, adWindows().size());
    }

    @Test
    public void sdkErrorsAreRetriedOnTheirSchedule() {
        // After a 5001 error at start-up, no load has happened by 9000 ms and one has by 10500 ms,
        // so the retry falls between the two.
        StandIn.failNext("gdt.load", 5001);
        startGame();
        assertEquals(0, logs("GDTNativeInterAd", "false onADLoaded"));
        Session.settle(9000);
        assertEquals(0, logs("GDTNativeInterAd", "false onADLoaded"));
        Session.settle(1500);
        assertEquals(1, logs("GDTNativeInterAd", "false onADLoaded"));
    }

    @Test
    public void anUnlistedSdkErrorIsNotRetried() {
        // 4001 brings no load within 70000 ms, so it is never retried.
        StandIn.failNext("gdt.load", 4001);
        startGame();
        Session.settle(70000);
        assertEquals(0, logs("GDTNativeInterAd", "false onADLoaded"));
    }

    private static GDTRewardedVideo loadedVideo(Activity game) {
        // Clearing first means RECEIVED holds only this video's codes.
        GameActivity.RECEIVED.clear();
        GDTRewardedVideo video = new GDTRewardedVideo(game);
        video.create();
        video.load();
        Session.settle(100);
        return video;
    }

    @Test
    public void rewardedDispatchShowsTheVideoAndTheGameGetsItsCodes() {
        Activity game = startGame();
        RewardedAdDispatch dispatch = new RewardedAdDispatch();
        dispatch.addAds(loadedVideo(game));
        dispatch.sort();
        assertTrue(dispatch.show(null));
        Session.settle(100);
        // Showing sends result 0 and param 3 with action types 54, 53 and 55, in that order.
        assertEquals(Arrays.asList("0,3,54", "0,3,53", "0,3,55"), GameActivity.RECEIVED);
    }

    @Test
    public void rewardedErrorReports55AndReloadsAndAnExpiredVideoIsNotShown() {
        Activity game = startGame();
        // A failed load reports "0,3,55", leaves the video unloaded, and a reload completes within
        // 2000 ms.
        StandIn.failNext("gdt.video", 5001);
        GDTRewardedVideo video = loadedVideo(game);
        assertEquals(Arrays.asList("0,3,55"), GameActivity.RECEIVED);
        assertFalse(video.isLoaded());
        Session.settle(2000);
        assertTrue(video.isLoaded());

        // One jump of 1,799,000 ms plus the earlier 2,100 ms of settling puts the clock about 30
        // minutes past the first load: show refuses the video, a reload follows within 100 ms, and
        // the next show succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30 * 60 * 1000 - 1000));
        assertFalse(video.show(null));
        Session.settle(100);
        assertTrue(video.isLoaded());
        assertTrue(video.show(null));
    }
}
