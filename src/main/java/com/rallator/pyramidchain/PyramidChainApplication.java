package com.rallator.pyramidchain;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.rallator.pyramidchain.mvp.bean.MainPersonInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application. Keeps the process-wide instance and context, tracks the live activities
 * through ActivityLifecycleCallbacks (for the current activity and exit()), and holds the signed-in
 * person's info for the "mine" screens. The greenDAO store opens lazily in KeyContentDatabaseHelper.
 */
public class PyramidChainApplication extends Application {

    private static PyramidChainApplication instance;

    /**
     * Created and not yet destroyed activities, oldest first.
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * The last activity that was resumed, or null once it is destroyed.
     */
    private static Activity resumedActivity;

    private MainPersonInfoBean mainPersonInfoBean;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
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

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }
        });
    }

    public static PyramidChainApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * The activity the user sees: the last resumed one, else the newest live one (null if none).
     */
    public static Activity getCurrentActivity() {
        return resumedActivity != null ? resumedActivity : currentActivity();
    }

    /**
     * The newest created activity that is still alive, or null.
     */
    public static Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every live activity, which closes the app's task.
     */
    public static void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public MainPersonInfoBean getMainPersonInfoBean() {
        return mainPersonInfoBean;
    }

    public void setMainPersonInfoBean(MainPersonInfoBean mainPersonInfoBean) {
        this.mainPersonInfoBean = mainPersonInfoBean;
    }
}
