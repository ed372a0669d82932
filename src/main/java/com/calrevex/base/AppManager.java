/*
 * Keeps one process-wide list of Activities in the order they were added, with the last one as the
 * top. Activities enter only through addActivity and leave through the finish methods, which call
 * finish() unless the Activity is already finishing.
 */
package com.calrevex.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈：记录打开的界面，结束当前、指定或全部界面
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** 结束栈顶的界面 */
    public void finishActivity() {
        if (!activities.isEmpty()) {
            finishActivity(activities.get(activities.size() - 1));
        }
    }

    public void finishActivity(Activity activity) {
        // An Activity that was never added, or was already removed, is not finished here; remove
        // drops only its first occurrence.
        if (activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
