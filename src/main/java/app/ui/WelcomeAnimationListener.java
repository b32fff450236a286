/*
 * Waits 1200 ms after the welcome animation ends, then calls the launcher activity's static end
 * handler with the stored activity; start and repeat events do nothing.
 */
package app.ui;

import android.os.Handler;
import android.view.animation.Animation;

import se.dravavia.utforarapp.activities.WelcomeLauncherActivity;

/**
 * Animation listener for the welcome screen animations
 */
public class WelcomeAnimationListener implements Animation.AnimationListener {

    public final WelcomeLauncherActivity activity;

    public WelcomeAnimationListener(final WelcomeLauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        // Do nothing
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // A Handler built with no arguments posts to the looper of the thread that delivered
        // onAnimationEnd, so the callback runs on that same thread after the delay.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WelcomeLauncherActivity.onWelcomeAnimationEnd(WelcomeAnimationListener.this.activity);
            }
        }, 1200L);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        // Do nothing
    }

}
