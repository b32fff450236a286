// Stand-in for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics: keeps the custom keys, log lines and
// recorded exceptions in memory (and writes them to the Android log).
package com.google.firebase.crashlytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final Map<String, String> customKeys = new LinkedHashMap<>();
    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> recordedExceptions = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public synchronized void log(String message) {
        logs.add(message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) return;
        recordedExceptions.add(throwable);
        Log.w(TAG, "Recorded exception", throwable);
    }

    public synchronized void setCustomKey(String key, String value) { customKeys.put(key, value); }

    public void setCustomKey(String key, boolean value) { setCustomKey(key, Boolean.toString(value)); }

    public void setCustomKey(String key, int value) { setCustomKey(key, Integer.toString(value)); }
}
