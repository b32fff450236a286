/*
 * Keeps a reference to the activity most recently created, started, resumed or paused, and
 * registers itself with the application as soon as it is constructed. Stop and destroy clear that
 * reference only when they concern the same activity. So a stop that arrives for an older activity
 * after a newer one has started leaves the newer one in place.
 */
package app.alarm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import se.dravavia.utforarapp.TESApp;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Null when no activity is tracked, e.g. after the tracked activity stops or is destroyed.
     */
    public Activity currentActivity;
    public TESApp application;

    public ActivityLifecycleTracker(TESApp application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.currentActivity = activity;
    }

    @Override public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override public void onActivityPaused(Activity activity) {
        this.currentActivity = activity;
    }

    @Override public void onActivityStopped(Activity activity) {
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override public void onActivityDestroyed(Activity activity) {
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }
}
