package app.alarm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import se.dravavia.utforarapp.TESApp;

/**
 * Keeps the activity last created, started, resumed or paused, so startActivity can launch from
 * it.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public Activity activity;
    public TESApp application;

    public ActivityTracker(TESApp application) {
        this.application = application;
        // Tracking starts when the tracker is built; an activity already running is only seen at
        // its next callback.
        this.application.registerActivityLifecycleCallbacks(this);
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    @Override public void onActivityStarted(Activity activity) {
        this.activity = activity;
    }

    @Override public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override public void onActivityPaused(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stopping keeps the reference; only destruction of that same activity clears it.
     */
    @Override public void onActivityStopped(Activity activity) {
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    /**
     * finishCallingActivity applies only when an activity is tracked; launching from the
     * application finishes nothing.
     */
    public void startActivity(Intent intent, boolean finishCallingActivity) {
        if (activity == null) {
            // Since this context is not within an Activity we need to set this flag in order not
            // to cause
            // <i>android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity
            // context requires the FLAG_ACTIVITY_NEW_TASK flag. Is this really what you want?</i>
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else {
            activity.startActivity(intent);
            if (finishCallingActivity) activity.finish();
        }
    }
}
