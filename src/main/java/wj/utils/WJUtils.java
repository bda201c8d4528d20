/*
 * Bridges the game and Android. start() stores this object and the game in statics, builds a
 * Handler on the main looper and lays a full-size FrameLayout over the activity's root view. The
 * static sendMessageToJava posts an action code to that Handler, so the subclass's onHandleMessage
 * runs later on the main thread. The static sendRetStringMessageToJava calls
 * onHandleRetStringMessage at once, on the caller's thread. Results go back to the game through
 * call_cpp_back. Lifecycle calls pass to the abstract hooks, and every static entry point needs
 * start to have run first.
 */
package wj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvabex.utils.AdsUtils;
import com.fenvabex.utils.AppInfoUtils;

import java.io.File;

/**
 * 游戏与 Java 层的桥：游戏发来的消息在主线程交给 onHandleMessage，查询交给 onHandleRetStringMessage
 */
public abstract class WJUtils {

    /**
     * The started instance that the static entry points route to; it is null before start and
     * after that instance's own onDestroy.
     */
    private static WJUtils sInstance;
    private static WJUtilsInterface sGame;

    private Activity mActivity;
    private FrameLayout mAbsLayout;
    private Handler mHandler;

    public void start(WJUtilsInterface activty) {
        sInstance = this;
        sGame = activty;
        mActivity = activty.getActivity();
        // Whatever thread sends, handling happens on the UI thread; a false return from
        // onHandleMessage lets Handler fall through to its default handleMessage.
        mHandler = new Handler(Looper.getMainLooper(), this::onHandleMessage);
        // 横幅层：覆盖在游戏画面之上
        mAbsLayout = new FrameLayout(mActivity);
        // This runs before onActivityCreate, so getAbsLayout is already non-null inside that hook.
        AdsUtils.getActivityRootViewGroup(mActivity).addView(mAbsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onActivityCreate();
    }

    public Activity getActivity() {
        return mActivity;
    }

    public FrameLayout getAbsLayout() {
        return mAbsLayout;
    }

    public void onStart() {
        onActivityStart();
    }

    public void onResume() {
        onActivityResume();
    }

    public void onPause() {
        onActivityPause();
    }

    public void onStop() {
        onActivityStop();
    }

    public void onDestroy() {
        // The statics are cleared only while they still point at this instance, so destroying an
        // older instance after a newer start leaves the newer one registered.
        if (sInstance == this) {
            sInstance = null;
            sGame = null;
        }
    }

    /**
     * 游戏发来的消息，param 在 data 的 "param" 中；返回是否已处理
     */
    protected boolean onHandleMessage(Message msg) {
        return false;
    }

    protected String onHandleRetStringMessage(int actiontype, String params) {
        return null;
    }

    public static void sendMessageToJava(int actiontype, String param) {
        // Before start, messages are logged and lost, not queued.
        if (sInstance == null) {
            WJLog.LOGD("WJUtils is not started, message " + actiontype + " dropped.");
            return;
        }
        // msg.what carries the action code; sendToTarget only enqueues, so this returns before the
        // subclass has handled the message.
        Message msg = sInstance.mHandler.obtainMessage(actiontype);
        Bundle data = new Bundle();
        data.putString("param", param);
        msg.setData(data);
        msg.sendToTarget();
    }

    public static String sendRetStringMessageToJava(int actiontype, String param) {
        // The answer comes back directly. It is null both before start and for any code the
        // subclass leaves to this base method.
        return sInstance == null ? null : sInstance.onHandleRetStringMessage(actiontype, param);
    }

    public static void call_cpp_back(int result, String param, int actiontype) {
        // Results that arrive before start or after onDestroy are dropped.
        if (sGame != null) {
            sGame.call_cpp_back(result, param, actiontype);
        }
    }

    /**
     * 发送邮件：to 为 null 时不填收件人，path 不为 null 时作为附件
     */
    public static void sendMail(String[] to, String subject, String text, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        if (to != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, to);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (path != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        }
        // Needs a started instance, because the chooser is launched from sInstance's activity.
        sInstance.mActivity.startActivity(Intent.createChooser(intent, subject));
    }

    public static String getAppFenvabexChannel() {
        return AppInfoUtils.getFenvabexChannel();
    }

    public static boolean isInternetConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public abstract void extractObbFile();

    public abstract void registerIap();

    public abstract void unRegisterIap();

    public abstract void registerNotification();

    public abstract String getStoreName();

    protected abstract String getPlatformMoreGameUrl();

    public abstract String getPlatformName();

    protected abstract void requestIap(String productID);

    protected abstract boolean canExitGame();

    protected abstract void onActivityCreate();

    protected abstract void onActivityStart();

    protected abstract void onActivityStop();

    protected abstract void onActivityPause();

    protected abstract void onActivityResume();
}
