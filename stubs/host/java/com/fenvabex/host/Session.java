package com.fenvabex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.fenvabex.huaweigamead.HWGameSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import wj.utils.WJUtils;

/**
 * Host stand-in for the device: does what Android does at start-up and Robolectric skips
 * (creating Picasso's content provider), launches the launcher, follows it to the game, then reads
 * lines as the game would send them and prints what happens:
 * <pre>
 * msg CODE PARAM     WJUtils.sendMessageToJava(CODE, PARAM)
 * ask CODE PARAM     WJUtils.sendRetStringMessageToJava(CODE, PARAM), answer printed
 * start ACTIVITY     starts ACTIVITY (a class name) and follows it until it finishes
 * </pre>
 * Its static helpers are shared with the tests.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class Session {

    private static final String END = "\u0000end";
    private static final List<String> sDescribed = new ArrayList<>();

    @Test
    public void run() throws Exception {
        Activity game = launchGame();
        System.out.println(game == null ? "the launcher did not start the game" : "game started: " + game.getClass().getName());
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (Exception ignored) {
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        System.out.println("type: msg CODE PARAM | ask CODE PARAM | start ACTIVITY");
        while (true) {
            String line = lines.poll(20, TimeUnit.MILLISECONDS);
            if (line == null) {
                settle(50);
                printWhatHappened();
                continue;
            }
            if (END.equals(line)) {
                break;
            }
            String[] words = line.trim().split(" ", 3);
            String param = words.length > 2 ? words[2] : "";
            System.out.println("> " + line);
            try {
                if ("msg".equals(words[0])) {
                    WJUtils.sendMessageToJava(Integer.parseInt(words[1]), param);
                    settle(3000);
                    printWhatHappened();
                } else if ("ask".equals(words[0])) {
                    System.out.println("answer: " + WJUtils.sendRetStringMessageToJava(Integer.parseInt(words[1]), param));
                } else if ("start".equals(words[0])) {
                    ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(words[1]).asSubclass(Activity.class)).setup();
                    for (int i = 0; i < 600 && !controller.get().isFinishing(); i++) {
                        settle(50);
                        printWhatHappened();
                    }
                    if (controller.get().isFinishing()) {
                        controller.pause().stop().destroy();
                    }
                    System.out.println(words[1] + (controller.get().isFinishing() ? " finished" : " still running"));
                } else if (!words[0].isEmpty()) {
                    System.out.println("unknown command");
                }
            } catch (Exception e) {
                System.out.println("failed: " + e);
            }
            settle(0);
            printWhatHappened();
        }
    }

    /**
     * Creates the manifest's content providers, launches the launcher and starts the activity that
     * it starts (the game), within 30 s of the device's time; null when it starts none.
     */
    public static Activity launchGame() {
        createContentProviders();
        System.out.println("starting " + HWGameSplashActivity.class.getName());
        ActivityController<HWGameSplashActivity> launcher = Robolectric.buildActivity(HWGameSplashActivity.class).setup();
        for (int i = 0; i < 600; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // as Android does once the started activity shows
                launcher.pause().stop().destroy();
                try {
                    return startActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            settle(50);
            printWhatHappened();
        }
        return null;
    }

    /**
     * What Android does at start-up and Robolectric skips: creates the manifest's content provider.
     */
    public static void createContentProviders() {
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.fenvabex.huawei.com.squareup.picasso").close();
    }

    private static <T extends Activity> T startActivity(Class<T> activityClass, Intent intent) {
        System.out.println("starting " + activityClass.getName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /**
     * Lets millis of the device's time pass: posted and delayed work runs, answers of the
     * stand-in server arrive.
     */
    public static void settle(long millis) {
        long step = 50;
        for (long done = 0; done < millis || done == 0; done += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void printWhatHappened() {
        Intent intent;
        // an intent naming an activity is left for launchGame to follow
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null && intent.getComponent() == null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("started: " + describe(intent) + (inner == null ? "" : " with " + describe(inner)));
        }
        List<String> described = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            described.add(view.getClass().getSimpleName() + texts(view));
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            described.add("dialog \"" + shadowOf(dialog).getMessage() + "\"");
        }
        if (!described.equals(sDescribed)) {
            sDescribed.clear();
            sDescribed.addAll(described);
            System.out.println("windows: " + described);
        }
    }

    /**
     * The texts of the visible TextViews in view, in layout order.
     */
    public static List<String> texts(View view) {
        return texts(view, new ArrayList<>());
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            text.append(' ').append(intent.getData());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof Intent)) {
                    text.append(' ').append(key).append('=')
                            .append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
                }
            }
        }
        return text.toString();
    }
}
