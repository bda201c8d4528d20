/*
 * Drives API ads end to end. The game is started through the launcher, and messages are sent just
 * as the game sends them. Results are read from the test server's request log and from
 * Robolectric's window and activity shadows. These show what was displayed, what was tracked and
 * what was opened.
 */
package com.fenvabex.ads.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvabex.ProgramTest;
import com.fenvabex.host.Session;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import wj.utils.WJUtils;

public class ApiAdsTest extends ProgramTest {

    /**
     * A depth-first search that tests the view itself before its children, in index order, and
     * returns the first view of the type, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void interstitialShowsTheImageInAWindowAndAClickOpensTheLandingPage() {
        startGame();
        msg(31, "");
        // After message 31, exactly one window that is not a DecorView holds the interstitial. Its
        // image must be loaded and visible, and an impression must be tracked.
        assertEquals(1, adWindows().size());
        View window = adWindows().get(0);
        ImageView image = find(window, ImageView.class);
        assertTrue(image.getDrawable() != null && image.isShown());
        assertTrue(server.requests.contains("/track/impression"));
        image.performClick();
        // The click is tracked asynchronously, so the test waits for it; the landing URL then
        // opens as an ACTION_VIEW intent.
        waitFor(() -> server.requests.contains("/track/click"));
        Intent landing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, landing.getAction());
        assertEquals("https://www.example.com/landing", landing.getDataString());
    }

    @Test
    public void interstitialCloseButtonCountsDownThenCloses() {
        startGame();
        // Sent without msg's 3 s settle, so the countdown can be read from its start.
        WJUtils.sendMessageToJava(31, "");
        waitFor(() -> adWindows().size() == 1);
        ViewGroup content = (ViewGroup) ((ViewGroup) adWindows().get(0)).getChildAt(0);
        // The close button is the last child of the window's first child.
        TextView close = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("3", close.getText().toString());
        Session.settle(2500);
        // The button shows 3 at first and 1 after 2.5 s; a click at that point leaves the window
        // open.
        assertEquals("1", close.getText().toString());
        close.performClick();
        assertEquals(1, adWindows().size());
        Session.settle(1000);
        // After 1 s more, the button shows X, and a click removes the window once
        // Session.settle(0) runs what is pending.
        assertEquals("X", close.getText().toString());
        close.performClick();
        Session.settle(0);
        assertEquals(0, adWindows().size());
    }

    @Test
    public void anAdWithoutImageOrAFailedRequestShowsNothing() throws Exception {
        startGame();
        // An ad with no image shows no window. The ad path is then made to answer 404, and 10 s
        // later a second request is made that also shows nothing.
        serve("api/ad", "{\"ad\": {\"batch_cnt\": 1, \"batch_ma\": [{\"landing_url\": \"https://www.example.com\"}]}}");
        msg(31, "");
        assertEquals(0, adWindows().size());
        serve("api/ad", null);
        Session.settle(10000);
        msg(31, "");
        assertEquals(2, server.requests.stream().filter(r -> r.startsWith("/api/ad?pos=interstitial")).count());
        assertEquals(0, adWindows().size());
        // Neither case fetched an image.
        assertTrue(server.requests.stream().noneMatch(r -> r.startsWith("/img/")));
    }

    @Test
    public void bannerHonoursCloseButtonClickRefreshAndRefreshInterval() {
        Activity game = startGame();
        msg(12, "");
        // Child 1 of the content view is the layer that holds the banner.
        ViewGroup layer = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
        View banner = layer.getChildAt(0);
        assertTrue(banner.isShown());
        find(banner, ImageView.class).performClick();
        // A click both tracks and brings a second banner request.
        waitFor(() -> server.requests.contains("/track/click")
                && server.requests.stream().filter(r -> r.startsWith("/api/ad?pos=banner")).count() == 2);
        Session.settle(31000);
        // 31 s later the refresh interval has made a third request; on failure, the whole request
        // log is printed.
        assertEquals(server.requests.toString(), 3, server.requests.stream().filter(r -> r.startsWith("/api/ad?pos=banner")).count());
        ViewGroup frame = (ViewGroup) banner;
        // The banner frame's last child works as its close button; afterwards query 36 answers N.
        frame.getChildAt(frame.getChildCount() - 1).performClick();
        assertEquals("N", ask(36));
    }
}
