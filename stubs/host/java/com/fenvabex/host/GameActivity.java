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
     * What the game received through call_cpp_back, as "result,param,actiontype".
     */
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();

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
        CALLS.add(result + "," + param + "," + actiontype);
        System.out.println("game <- call_cpp_back(" + result + ", " + param + ", " + actiontype + ")");
    }

    @Override
    public void getPlayFailure(int code) {
        System.out.println("game <- player failure " + code);
    }

    @Override
    public void getUnionId(String unionId) {
        System.out.println("game <- player union id " + unionId);
    }

    @Override
    public void getDisPlayName(String name) {
        System.out.println("game <- player name " + name);
    }

    @Override
    public void getOpenId(String openId) {
        System.out.println("game <- player open id " + openId);
    }
}
