/*
 * Keeps static references to app activities and the Application so other code can find an Activity
 * to work with. currentActivity prefers the value from resumedActivity and otherwise calls
 * findActivity, which tries startedActivity and then the first element of the weak activity set.
 * None of these fields are written in this class.
 */
package app.core;

import android.app.Activity;
import android.app.Application;

import java.util.Collections;
import java.util.Set;

public final class ActivityTracker {

    public static final androidx.lifecycle.k0_2 startedActivity = new androidx.lifecycle.k0_2(2, 0);
    /**
     * Iterating a synchronized set still needs an explicit lock on the set, which findActivity
     * takes.
     */
    public static final Set<Activity> activities = Collections.synchronizedSet(new WeakActivitySet<Activity>());
    public static final androidx.lifecycle.k0_2 resumedActivity = new androidx.lifecycle.k0_2(2, 0);
    public static int activityCount;

    public static Activity currentActivity() {
        final Activity activity = (Activity) resumedActivity.c();
        return (activity != null) ? activity : findActivity();
    }

    public static Activity findActivity() {
        final Activity firstStartedActivity = (Activity) startedActivity.c();
        if (firstStartedActivity != null) {
            return firstStartedActivity;
        }
        // Holding the set's monitor keeps the hasNext check and the second iterator's next
        // consistent, so no other thread can empty the set between them.
        synchronized (activities) {
            if (activities.iterator().hasNext()) {
                return activities.iterator().next();
            }
            return null;
        }
    }

    public static Application application;

}
