package com.sollevik.epilepsyhealth.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open activities so the app can close them all at exit.
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<Activity>();
    private static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every open activity; the process itself is left to the system.
     */
    public void AppExit(Context context) {
        // Iterates over a copy, so the loop is not disturbed if an activity leaves the stack while
        // the others are being finished.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            activity.finish();
        }
        // Activities whose onDestroy runs after this find nothing to remove, which is harmless.
        activityStack.clear();
    }
}
