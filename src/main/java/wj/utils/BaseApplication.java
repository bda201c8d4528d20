/*
 * Keeps the running Application in a static field for utility classes. It tracks created
 * Activities through lifecycle callbacks, adding each on create and removing it on destroy.
 * AppHelper.exitApp finishes the Activities from that list.
 */
package wj.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用基类：保存 Application 供各工具类取 Context，并记录存活的 Activity 供退出时关闭
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs, so utilities that call getInstance earlier get null.
     */
    private static BaseApplication sInstance;
    private final List<Activity> mActivities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return sInstance;
    }

    /**
     * Returns the live list, not a copy; iterate over a copy if Activities may be destroyed
     * meanwhile.
     */
    public List<Activity> getActivities() {
        return mActivities;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the callbacks are registered, so the instance exists before any Activity is
        // created.
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
