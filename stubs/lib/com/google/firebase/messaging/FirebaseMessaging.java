// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessaging (a = the application context, which Firebase
// holds from its start; here taken from the framework's current application).
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Context a;

    private FirebaseMessaging(Context context) {
        this.a = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(ActivityThread.currentApplication());
        return instance;
    }
}
