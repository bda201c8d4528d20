/*
 * Sends game messages and queries through WJUtils once launch has brought the game activity up
 * before each test. Outcomes are read from query answers, the test server's request log, and
 * Robolectric's log and started-activity shadows. The last test calls the subclass's
 * onHandleMessage directly through reflection.
 */
package com.fenvabex.huawei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.fenvabex.ProgramTest;
import com.fenvabex.host.Session;
import com.fenvabex.sdk.promo.LBPromo;
import com.fenvabex.utils.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

public class GameBridgeTest extends ProgramTest {

    private Activity game;

    @Before
    public void launch() {
        game = startGame();
    }

    /**
     * Counts server requests whose path starts with prefix.
     */
    private static long requests(String prefix) {
        return server.requests.stream().filter(r -> r.startsWith(prefix)).count();
    }

    @Test
    public void bannerMessagesShowCloseAndDestroyTheBanner() {
        assertEquals("N", ask(36));
        msg(12, "");
        assertEquals("Y", ask(36));
        assertEquals("Y", ask(57));
        assertEquals("320,50", ask(102));
        // All the queries above were answered from a single banner request.
        assertEquals(1, requests("/api/ad?pos=banner"));
        msg(13, "");
        // After 13, query 57 answers N, and a new 12 brings 36 back to Y.
        assertEquals("N", ask(57));
        msg(12, "");
        assertEquals("Y", ask(36));
        msg(35, "");
        assertEquals("N", ask(36));
        msg(12, "");
        // After 35, another 12 no longer brings the banner back, and 36 stays N.
        assertEquals("N", ask(36));
    }

    @Test
    public void interstitialMessagesShowThePromoFirstWhenItMayShow() {
        msg(31, "");
        assertEquals(1, adWindows().size());
        assertEquals(1, requests("/api/ad?pos=interstitial"));
        // Without a promo, the interstitial comes from the API and nothing is logged under the
        // LBPromo tag.
        assertTrue(ShadowLog.getLogsForTag("LBPromo").isEmpty());

        LBPromo.getInstance().setHasPromo(true);
        Session.settle(60000);
        msg(51, "");
        // After 60 s, with a promo available, message 51 shows the promo: no new interstitial
        // request is made, and the promo logs its show.
        assertEquals(1, requests("/api/ad?pos=interstitial"));
        assertTrue(ShadowLog.getLogsForTag("LBPromo").stream().anyMatch(l -> l.msg.equals("promo interstitial shown")));
    }

    /**
     * Unwraps the chooser that WJUtils.sendMail starts to reach the ACTION_SEND intent inside it.
     */
    private static Intent nextMail() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        return mail;
    }

    @Test
    public void mailMessageSendsTheFieldsWithTheHuaweiStoreLink() {
        // The param splits on | into recipient, subject, text and attachment path. The store link
        // in the text is expected to come back replaced by the app's own store link.
        msg(2, "to@example.com|Subject|Play it: https://play.google.com/store/x|/sdcard/shot.png");
        Intent mail = nextMail();
        assertArrayEquals(new String[]{"to@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Play it: http://app.hicloud.com/app/C101234567", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("file:///sdcard/shot.png"), mail.getParcelableExtra(Intent.EXTRA_STREAM));

        msg(2, "|Subject");
        mail = nextMail();
        // An empty recipient field sets no EXTRA_EMAIL, as when sendMail gets a null recipient
        // list. The missing text and path fields are accepted.
        assertFalse(mail.hasExtra(Intent.EXTRA_EMAIL));
        assertEquals("Subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void queriesAnswerNetworkDeviceAndFallToTheBase() {
        assertEquals("1", ask(52));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network, 52 answers 0, which matches isInternetConnected treating no
        // active network as not connected.
        assertEquals("0", ask(52));
        assertEquals("0", ask(79));
        assertEquals(DeviceUtils.getDeviceIdV2(), ask(105));
        // An unknown query code falls through to the base class, which answers null.
        assertNull(ask(999));
    }

    @Test
    public void codesConsumedWithNoAction() throws Exception {
        // Reads the game's private mUtils field so that onHandleMessage can be called directly,
        // without the Handler.
        Field field = game.getClass().getDeclaredField("mUtils");
        field.setAccessible(true);
        WJUtilsHuaweiGame utils = (WJUtilsHuaweiGame) field.get(game);
        for (int code : new int[]{19, 20, 21, 25}) {
            // Codes 19, 20, 21 and 25 are consumed (true) and 999 is not. None of them starts an
            // activity or requests an ad.
            assertTrue(utils.onHandleMessage(Message.obtain(null, code)));
        }
        assertFalse(utils.onHandleMessage(Message.obtain(null, 999)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, requests("/api/ad"));
    }
}
