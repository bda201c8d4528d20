package com.fenvabex.host;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.fenvabex.huawei.WJUtilsHuaweiGame;
import com.fenvabex.huawei.support.HmsManager;
import com.fenvabex.libhuaweigameservice.support.HmsGameManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import wj.utils.WJUtilsInterface;

/**
 * Host stand-in for the game (a C++ game in real life): creates WJUtilsHuaweiGame, calls
 * start(this), forwards its lifecycle, and prints what it receives through call_cpp_back and the
 * player that HMS signs in.
 */
public class GameActivity extends Activity implements WJUtilsInterface, HmsGameManager.PlayMsgStatus {

    /**
     * What the game received: call_cpp_back as "result,param,actiontype", the player as
     * "player name|union id|open id NAME" or "player failure CODE".
     */
    public static final List<String> RECEIVED = new CopyOnWriteArrayList<>();

    private final WJUtilsHuaweiGame mUtils = new WJUtilsHuaweiGame();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView game = new TextView(this);
        game.setText("game");
        setContentView(game);
        mUtils.start(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUtils.onStart();
        HmsGameManager manager = HmsManager.INST.getGameManager();
        if (manager != null) {
            manager.setPlayMsgStatus(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUtils.onResume();
    }

    @Override
    protected void onPause() {
        mUtils.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mUtils.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mUtils.onDestroy();
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void call_cpp_back(int result, String param, int actiontype) {
        receive(result + "," + param + "," + actiontype);
    }

    private static void receive(String what) {
        RECEIVED.add(what);
        System.out.println("game <- " + what);
    }

    @Override
    public void getPlayFailure(int code) {
        receive("player failure " + code);
    }

    @Override
    public void getUnionId(String unionId) {
        receive("player union id " + unionId);
    }

    @Override
    public void getDisPlayName(String name) {
        receive("player name " + name);
    }

    @Override
    public void getOpenId(String openId) {
        receive("player open id " + openId);
    }
}
