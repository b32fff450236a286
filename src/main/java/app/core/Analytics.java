/*
 * Wraps a Google Analytics tracker that the constructor builds and configures once and that every
 * later send goes through. Construction puts an uncaught-exception reporter in front of the
 * current default handler, turns on automatic activity tracking and sends one initial screen hit.
 * After that, sendEvent sends category, action and label hits, and setScreenName stores the screen
 * name on the tracker before sending a screen hit. trackEvent and trackScreen only delegate to
 * these two methods.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import timber.log.Timber;

public class Analytics {

    public final e.e.a.c.b.c_2 googleAnalytics;
    public final e.e.a.c.b.i_2 tracker;


    public Analytics(final Context context) {
        this.googleAnalytics = e.e.a.c.b.c_2.a(context);
        e.e.a.c.b.i_2 newTracker;
        // The tracker is created and p0() is called on it while the shared analytics object's lock
        // is held, before the tracker is stored in the field.
        synchronized (this.googleAnalytics) {
            newTracker = new e.e.a.c.b.i_2(this.googleAnalytics.d, "UA-00000000-0");
            newTracker.p0();
        }
        this.tracker = newTracker;

        // Report uncaught exceptions through the tracker
        synchronized (this.tracker) {
            // The reporter is installed only when the tracker has none yet, so the default handler
            // is not wrapped twice; the reporter receives the previous default handler.
            if (this.tracker.l == null) {
                Context trackerContext = this.tracker.e_3.a;
                Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                e.e.a.c.b.b_2 exceptionReporter = new e.e.a.c.b.b_2(this.tracker, defaultHandler, trackerContext);
                this.tracker.l = exceptionReporter;
                Thread.setDefaultUncaughtExceptionHandler(exceptionReporter);
                this.tracker.k0("Uncaught exceptions will be reported to Google Analytics");
            }
        }

        // Automatic activity tracking
        this.tracker.g = true;
        e.e.a.c.b.i_2.a activityTracker = this.tracker.k;
        activityTracker.g = true;
        e.e.a.c.b.c_2 analytics = activityTracker.d0();
        analytics.g.add(this.tracker.k);
        Context appContext = analytics.d.a;
        if (appContext instanceof Application) {
            Application application = (Application) appContext;
            // The h flag makes sure lifecycle callbacks are registered on the Application at most
            // once, and a context that is not an Application skips registration.
            if (!analytics.h) {
                application.registerActivityLifecycleCallbacks(analytics.new b_2());
                analytics.h = true;
            }
        }

        // CUSTOM DIMENSION 1
        e.e.a.c.b.f_2<e.e.a.c.b.g_2> screenViewBuilder = new e.e.a.c.b.g_2();
        screenViewBuilder.b(c.a.a.a.a.p0("&cd", 1), null);
        this.tracker.s0(screenViewBuilder.a());
    }

    /**
     * Sends Google Analytics event.
     *
     * @param category category
     * @param action   what users did
     * @param label    label
     */
    public void sendEvent(final String category, final String action, final String label) {
        e.e.a.c.b.f_2<e.e.a.c.b.d_2> eventBuilder = new e.e.a.c.b.d_2();
        eventBuilder.b("&ec", category);
        eventBuilder.b("&ea", action);
        eventBuilder.b("&el", label);
        this.tracker.s0(eventBuilder.a());
    }


    /**
     * Sends Google Analytics screen view.
     *
     * @param screenName name of the screen
     */
    public void setScreenName(final String screenName) {
        Timber.i("Setting screen name: %s", screenName);
        // The name is set on the tracker first, because the hit sent next is built empty and
        // carries no name of its own.
        this.tracker.t0("&cd", screenName);
        this.tracker.s0(new e.e.a.c.b.g_2().a());
    }

    public void trackEvent(final String category, final String action, final String label) {
        sendEvent(category, action, label);
    }

    public void trackScreen(final String screenName) {
        setScreenName(screenName);
    }

}
