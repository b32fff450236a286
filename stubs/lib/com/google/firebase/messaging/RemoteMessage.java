// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: a push as Firebase hands it to the app, built
// from the intent's extras; getData() gives its data keys (Firebase's own "google."/"gcm." keys and "from" left out).
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                        && extras.get(key) instanceof String) {
                    data.put(key, extras.getString(key));
                }
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
