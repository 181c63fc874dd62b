/*
 * Singleton registry of live activities, filled by BaseActivity's onCreate and emptied by its
 * onDestroy, with lookup and bulk finishing by class.
 */
package com.lanretor.baselibrary.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开中的 Activity 栈
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Only an exact class match counts, so subclasses are skipped. The oldest matching
            // instance is returned, or null if there is none.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy so that removals made while activities finish cannot disturb the
        // loop.
        for (Activity activity : activityStack.toArray(new Activity[0])) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack.toArray(new Activity[0])) {
            activity.finish();
        }
        // Cleared at once; the removeActivity calls that later come from onDestroy then find
        // nothing to remove.
        activityStack.clear();
    }
}
