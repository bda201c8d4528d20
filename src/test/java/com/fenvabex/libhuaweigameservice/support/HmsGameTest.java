/*
 * Checks how HmsGameManager handles the HMS results forced by StandIn.failNext. A normal start
 * signs in, fetches the player, checks for updates and shows the float window. Each failure code
 * of init, sign-in, player or certification is expected either to be retried (a later "Init
 * success" log), to show a dialog, or only to be logged. Tests count ShadowLog entries by tag and
 * exact message and read the latest AlertDialog.
 */
package com.fenvabex.libhuaweigameservice.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

import com.fenvabex.ProgramTest;
import com.fenvabex.host.GameActivity;
import com.fenvabex.host.Session;
import com.fenvabex.huawei.support.HmsManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;
import wj.utils.BaseApplication;

public class HmsGameTest extends ProgramTest {

    /**
     * Matches whole messages, unlike GdtAdsTest's logs, which matches prefixes.
     */
    private static long logs(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(msg)).count();
    }

    private static AlertDialog dialog(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /**
     * Logs and dialogs are cleared after startGame, so counts and dialogs reflect only this new
     * manager's initHms run with the one armed failure.
     */
    private static HmsGameManager managerFailing(String call, int code) {
        Activity game = startGame();
        ShadowLog.clear();
        ShadowAlertDialog.reset();
        StandIn.failNext(call, code);
        HmsGameManager manager = new HmsGameManager(game);
        manager.initHms();
        Session.settle(100);
        return manager;
    }

    @Test
    public void gameStartSignsInFetchesThePlayerChecksUpdateAndShowsTheFloatWindow() {
        // The 2 given to failNext comes back as "version 2" in the update log.
        StandIn.failNext("hms.update", 2);
        Activity game = startGame();
        List<String> received = GameActivity.RECEIVED;
        // Three player callbacks arrive in order (name, union id, open id), and each id has the
        // 36-character UUID form.
        assertEquals(3, received.size());
        assertTrue(received.get(0).startsWith("player name 玩家"));
        assertTrue(received.get(1).matches("player union id [0-9a-f-]{36}"));
        assertTrue(received.get(2).matches("player open id [0-9a-f-]{36}"));
        assertTrue(HmsManager.INST.getGameManager().getPlayerSuccess());
        assertEquals(1, logs("HMS", "update dialog shown: version 2"));
        // The float window is shown twice on start and hidden once after onPause.
        assertEquals(2, logs("HMS", "float window shown"));
        HmsManager.INST.onPause(game);
        assertEquals(1, logs("HMS", "float window hidden"));
    }

    @Test
    public void initFailuresRetryOrShowTheirDialog() {
        // Each of these codes logs one failure and then one success, so init is retried rather
        // than stopped.
        for (int code : new int[]{-10, 907135003, 7400}) {
            managerFailing("hms.init", code);
            assertEquals(1, logs("Fenvabex", "Init failed : status " + code));
            assertEquals(1, logs("Fenvabex", "Init success"));
        }
        // 1201 shows the restart dialog and never succeeds; its positive button kills the process
        // and finishes every tracked activity.
        managerFailing("hms.init", 1201);
        AlertDialog dialog = dialog("内部服务未准备好，请重新启动游戏");
        assertEquals(0, logs("Fenvabex", "Init success"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.settle(0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(BaseApplication.getInstance().getActivities().stream().allMatch(Activity::isFinishing));

        managerFailing("hms.init", 907135000);
        dialog("请检查网络后重试");

        // 7401 shows the privacy dialog, and its negative button leads to a successful init.
        managerFailing("hms.init", 7401);
        dialog = dialog("您拒绝了华为联运隐私协议，请同意协议！否则将退出游戏。");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Session.settle(100);
        assertEquals(1, logs("Fenvabex", "Init success"));
    }

    @Test
    public void signInAndPlayerFailures() {
        // The negative button of the sign-in failure dialog starts the SIGN_IN action intent.
        managerFailing("hms.signIn", 2001);
        AlertDialog dialog = dialog("登录失败，请重新登录或者退出游戏");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Session.settle(0);
        assertEquals("com.huawei.hms.account.SIGN_IN", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // 7018 and 7400 from the player call show no dialog, and init success is logged twice in
        // the run.
        for (int code : new int[]{7018, 7400}) {
            managerFailing("hms.player", code);
            assertEquals(2, logs("Fenvabex", "Init success"));
        }
        // 7025 is only logged: the player fetch counts as failed and no dialog appears.
        HmsGameManager manager = managerFailing("hms.player", 7025);
        assertEquals(1, logs("Fenvabex", "Player is not age 18"));
        assertFalse(manager.getPlayerSuccess());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        managerFailing("hms.player", 7000);
        dialog("获取玩家信息失败，请重启游戏");
    }

    @Test
    public void certificationStartsItsIntentShowsItsDialogOrFetchesThePlayer() {
        // A run in which the calls below succeed, used as the base for the certification cases.
        HmsGameManager manager = managerFailing("none", 0);
        List<String> told = new ArrayList<>();
        manager.setShowCertification(() -> told.add("certification"));
        // On success the CERTIFICATION intent is started and the showCertification callback runs
        // once.
        manager.startCertificationIntent();
        Session.settle(100);
        assertEquals("com.huawei.hms.game.CERTIFICATION", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertEquals(1, told.size());

        StandIn.failNext("hms.certification", 7001);
        manager.startCertificationIntent();
        Session.settle(100);
        dialog("请确认网络正常，再进行实名认证");

        ShadowLog.clear();
        // 7002 does not show a dialog; it fetches the player instead.
        StandIn.failNext("hms.certification", 7002);
        manager.startCertificationIntent();
        Session.settle(100);
        assertEquals(1, logs("Fenvabex", "Get player msg success"));

        // A connect failure starts no intent and leaves the callback count at 1.
        StandIn.failNext("hms.connect", 907135001);
        manager.startCertificationIntent();
        Session.settle(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, told.size());
    }
}
