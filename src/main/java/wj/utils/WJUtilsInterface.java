/*
 * Lets the bridge reach the game's activity and return results.
 */
package wj.utils;

import android.app.Activity;

/**
 * 游戏一侧：提供游戏的 Activity，接收 Java 层的回调
 */
public interface WJUtilsInterface {

    Activity getActivity();

    void call_cpp_back(int result, String param, int actiontype);
}
