/*
 * Checks how the ad configuration is fetched and kept. It covers what the startup sync parses from
 * the sample, and that a newly fetched body replaces the copy kept from the last run. It also
 * covers the retry timing after a failed request, and the channels for which no request is sent.
 * The last test checks that HttpUtils sends requests to the base set by the test base and calls
 * back on the main thread.
 */
package com.fenvabex.ads.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Looper;

import com.fenvabex.ProgramTest;
import com.fenvabex.ads.AdApp;
import com.fenvabex.host.Session;
import com.fenvabex.network.callback.BitmapCallback;
import com.fenvabex.network.callback.StringCallback;
import com.fenvabex.network.http.HttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class AdConfigSyncTest extends ProgramTest {

    /**
     * Matches on the path prefix, so any query string still counts.
     */
    private static long controlRequests() {
        return server.requests.stream().filter(r -> r.startsWith("/" + CONTROL)).count();
    }

    @Test
    public void appStartSyncsTheAdConfiguration() {
        waitFor(() -> AdManagement.getInstance().initFinish());
        AdManagement management = AdManagement.getInstance();
        // These values come from the sample control file under stubs.server.dir.
        assertTrue(management.getAdControlParam().isAdIsOpen());
        assertEquals("SDK", management.getAdCDParam().getSplashOrder());
        assertEquals(10000, management.getAdCDParam().getCommonAdCD());
        assertEquals(3, management.getAdFunctionParam().getInterCloseBtCountDownMax());
        assertEquals("1101152570", management.getAdUnitIdsBean().get(0).getMediaId());
        // The query carries channel, appid and a uuid; the uuid varies, so only the prefix is
        // compared.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/" + CONTROL + "?channel=HUAWEI_GAME&appid=com.fenvabex.huawei&uuid=")));
    }

    @Test
    public void aFreshBodyReplacesTheOneParsedFromTheLastRun() throws Exception {
        waitFor(() -> AdManagement.getInstance().initFinish());
        serve(CONTROL, served(CONTROL).replace("\"splashOriginPriority\": \"SDK\"", "\"splashOriginPriority\": \"API\""));
        // A new AdManagement created before any new sync still reports SDK: it reads the
        // configuration kept from the last run, not the changed served file.
        setStatic(AdManagement.class, "sInstance", null);
        assertEquals("SDK", AdManagement.getInstance().getAdCDParam().getSplashOrder());
        AdApp.init();
        waitFor(() -> AdManagement.getInstance().initFinish());
        // Once AdApp.init has synced again, the fresh body wins.
        assertEquals("API", AdManagement.getInstance().getAdCDParam().getSplashOrder());
    }

    @Test
    public void aFailedRequestIsRetriedOnSchedule() throws Exception {
        waitFor(() -> AdManagement.getInstance().initFinish());
        String params = served(CONTROL);
        serve(CONTROL, null);
        restartSync();
        waitFor(() -> controlRequests() == 1);
        Session.settle(29000);
        // The first failure is not retried within 29 s but is retried by 39 s, so the retry comes
        // between those two times.
        assertEquals(1, controlRequests());
        Session.settle(10000);
        assertEquals(2, controlRequests());
        // The second attempt also got a 404, so the control is still not ready.
        assertFalse(AdManagement.getInstance().adControlIsReady());
        serve(CONTROL, params);
        Session.settle(61000);
        // With the file back, a third request comes within the next 61 s and succeeds.
        assertEquals(3, controlRequests());
        assertTrue(AdManagement.getInstance().adControlIsReady());
    }

    @Test
    public void googlePlayAmazonAndSamsungChannelsSendNothing() throws Exception {
        waitFor(() -> AdManagement.getInstance().initFinish());
        for (String channel : new String[]{"GOOGLE_PLAY", "AMAZON", "SAMSUNG"}) {
            // Changes the FENVABEX_CHANNEL meta-data in the package info that Robolectric serves,
            // so the next AdApp.init reads the new channel.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.fenvabex.huawei")
                    .applicationInfo.metaData.putString("FENVABEX_CHANNEL", channel);
            setStatic(AdManagement.class, "sInstance", null);
            server.requests.clear();
            AdApp.init();
            Session.settle(1000);
            // For each listed channel, not a single request reaches the server within 1 s.
            assertEquals(channel, 0, server.requests.size());
        }
    }

    @Test
    public void httpGoesToTheSetBaseAndAnswersOnTheMainThread() {
        List<String> results = new ArrayList<>();
        // The host is not the test server's. HttpUtils still sends the request to the base set in
        // fenvabex.http.base, which answers with a 320x180 image.
        HttpUtils.getInstance().get(this, "https://img.adapi.example/img/api_ad.png", null, new BitmapCallback() {
            @Override
            public void onFailure(Throwable t) {
                results.add("failure");
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // Records the bitmap size and whether the callback ran on the main looper.
                results.add(bitmap.getWidth() + "x" + bitmap.getHeight() + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        HttpUtils.getInstance().get(this, "https://mgapi.example/missing", null, new StringCallback() {
            @Override
            public void onFailure(Throwable t) {
                results.add("failure " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onSuccess(String body) {
                results.add(body);
            }
        });
        // Both callbacks must arrive, in either order, so the checks use contains.
        waitFor(() -> results.size() == 2);
        assertTrue(results.toString(), results.contains("320x180true"));
        assertTrue(results.toString(), results.contains("failure true"));
    }
}
