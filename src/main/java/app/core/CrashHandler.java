/*
 * Handles an uncaught exception by relaunching the app at its login screen and killing the
 * process, then passes the exception to the handler that was the default before. A volatile flag
 * and a synchronized method let the recovery run at most once, so later crashes go straight to the
 * previous handler.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.base.BaseActivity;

/**
 * Global unhandled exception handler
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public volatile boolean handlingCrash;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;

    public CrashHandler(final Thread.UncaughtExceptionHandler defaultHandler, final Context context) {
        this.defaultHandler = defaultHandler;
        this.context = context;
    }


    @Override
    @SuppressLint("LogNotTimber")
    public synchronized void uncaughtException(final Thread t, final Throwable e) {

        try {
            Log.e("ExceptionHandler", "Uncaught exception", e);

            // Lets protect us and only handle a crash once
            if (handlingCrash) {
                // Returning here still runs the finally block, so a repeat crash reaches the
                // previous handler without another relaunch attempt.
                return;
            }

            // Don't try any recovery handling if a second exception
            // anytime later is thrown.
            handlingCrash = true;

            // Check if context is set.
            if (context != null) {
                // Relaunch the app and kill the crashed process
                final PackageManager packageManager = context.getPackageManager();
                final Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
                // The launch intent only checks that the package can be launched; the activity
                // actually started is the login intent, and it needs NEW_TASK because it is
                // started from a plain Context.
                if (intent != null) {
                    final Intent loginIntent = BaseActivity.createLoginIntent(context);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(loginIntent);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(10);
                }
            }
        } catch (final Throwable e2) {
            // Failures during recovery are recorded here and are not rethrown.
            FirebaseCrashlytics.getInstance().recordException(e2);
        } finally {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
            }
        }
    }

}
