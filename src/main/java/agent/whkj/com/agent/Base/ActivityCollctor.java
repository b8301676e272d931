/*
 * Keeps a static list of activities and a separately set current activity, so that an expired
 * login can finish every activity and start LoginActivity. addActivity and removeActivity maintain
 * the list, and removeActivity also clears currentActivity when that activity is removed.
 * finishallAndtoLogin chooses a context to launch from before it finishes anything.
 */
package agent.whkj.com.agent.Base;

import agent.whkj.com.agent.activity.LoginActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities so that an expired login can close them all and open LoginActivity.
 */
public class ActivityCollctor {
    private static final List<Activity> activities = new ArrayList<>();
    private static Activity currentActivity;

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) currentActivity = null;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Finishes every live activity and starts LoginActivity. Stored preferences are left alone.
     */
    public static void finishallAndtoLogin() {
        Activity last = null;
        // Walks from the newest entry backwards and stops at the first activity that is not
        // finishing; with [A, B(finishing)] it picks A.
        for (int i = activities.size() - 1; i >= 0 && last == null; i--) {
            if (!activities.get(i).isFinishing()) last = activities.get(i);
        }
        Context context = last != null ? last : currentActivity;
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            // Without a live activity the fallback is currentActivity's application context, which
            // needs FLAG_ACTIVITY_NEW_TASK to start an activity; when both are null no login
            // screen is started.
            if (last == null) {
                context = context.getApplicationContext();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        // Iterates over a copy so that a removeActivity call made while finishing cannot change
        // the list being looped over.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
    }
}
