package com.fenvabex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.fenvabex.ads.AdApp;
import com.fenvabex.ads.mg.AdManagement;
import com.fenvabex.host.GameActivity;
import com.fenvabex.host.Session;
import com.fenvabex.host.StandInServer;
import com.fenvabex.huawei.support.HmsManager;
import com.fenvabex.sdk.promo.LBPromo;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import standin.StandIn;
import wj.utils.WJUtils;

/**
 * The program under Robolectric with the stand-in server on a copy of stubs/server, which a test
 * may change; each test starts as the device does (MyApplication syncing the ad configuration).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ProgramTest {

    protected static StandInServer server;
    protected static Path root;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            root = Files.createTempDirectory("stand-in-server");
            copySamples();
            server = new StandInServer(root);
            System.setProperty("fenvabex.http.base", server.baseUrl());
        }
    }

    private static void copySamples() throws Exception {
        Path samples = Paths.get(System.getProperty("stubs.server.dir"));
        try (Stream<Path> files = Files.walk(samples)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = root.resolve(samples.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    @After
    public void resetProgram() throws Exception {
        copySamples();
        setStatic(AdManagement.class, "sInstance", null);
        setStatic(Picasso.class, "singleton", null);
        StandIn.reset();
        LBPromo.getInstance().setHasPromo(false);
        HmsManager.INST.onDestory();
        GameActivity.RECEIVED.clear();
        server.requests.clear();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Serves text at path on the stand-in server (null: the path answers 404).
     */
    protected static void serve(String path, String text) throws Exception {
        File file = root.resolve(path).toFile();
        if (text == null) {
            file.delete();
        } else {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
    }

    protected static String served(String path) throws Exception {
        return new String(Files.readAllBytes(root.resolve(path)), StandardCharsets.UTF_8);
    }

    /**
     * Replaces text in the served ad control params and syncs them again, as at start-up.
     */
    protected static void control(String from, String to) throws Exception {
        String params = served(CONTROL);
        assertTrue(params.contains(from));
        serve(CONTROL, params.replace(from, to));
        resync();
    }

    protected static final String CONTROL = "ad_management/app/ad_manage_info";

    protected static void resync() throws Exception {
        restartSync();
        waitFor(() -> AdManagement.getInstance().initFinish());
    }

    /**
     * Once the running sync is done, forgets the synced configuration and starts the sync as
     * MyApplication does.
     */
    protected static void restartSync() throws Exception {
        waitFor(() -> AdManagement.getInstance().initFinish());
        setStatic(AdManagement.class, "sInstance", null);
        RuntimeEnvironment.getApplication().getSharedPreferences("fenvabex_sp", 0).edit().clear().commit();
        server.requests.clear();
        AdApp.init();
    }

    /**
     * Waits for the synced configuration, starts the launcher and follows it to the game.
     */
    protected static Activity startGame() {
        waitFor(() -> AdManagement.getInstance().initFinish());
        Activity game = Session.launchGame();
        assertNotNull(game);
        return game;
    }

    /**
     * Sends a message as the game does and lets 3 s pass.
     */
    protected static void msg(int code, String param) {
        WJUtils.sendMessageToJava(code, param);
        Session.settle(3000);
    }

    protected static String ask(int code) {
        return WJUtils.sendRetStringMessageToJava(code, "");
    }

    /**
     * Windows over the activities (the interstitial's).
     */
    protected static List<View> adWindows() {
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        windows.removeIf(view -> view.getClass().getSimpleName().equals("DecorView"));
        return windows;
    }

    /**
     * Lets the device's time pass until the condition holds (at most 30 s of it).
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Session.settle(50);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
