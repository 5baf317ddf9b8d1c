package com.lansalix.video.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The module's open activities, in the order they were created: BaseActivity pushes each one in
 * onCreate and pops it in onDestroy.
 */
public class MyActivityManager {
    private static final MyActivityManager INSTANCE = new MyActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static MyActivityManager getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        // Removes the first matching entry; an activity not in the list is ignored.
        activities.remove(activity);
    }

    /** The newest open activity, or null. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAllActivity() {
        // Loops over a copy, so pops made during the loop can't break it.
        for (Activity activity : new ArrayList<>(activities)) activity.finish();
        // Cleared at once; the pops that come later from onDestroy find nothing to remove.
        activities.clear();
    }

    public void finishAllActivityExceptOne(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match; a subclass of keep is finished.
            if (!activity.getClass().equals(keep)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /** Leaves the module: every open activity is finished. */
    public void AppExit(Context context) {
        // context is not used.
        finishAllActivity();
    }
}
