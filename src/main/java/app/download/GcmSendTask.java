package app.download;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;
import timber.log.Timber;

/**
 * AsyncTask that sends an GCM message through {@link FirebaseMessaging}
 */
public class GcmSendTask extends AsyncTask<Void, Void, String> {
    public final SenderState state;
    public final Bundle data;

    /**
     * Creates a AsyncTask that sends an GCM message using {@link FirebaseMessaging}
     * @param state current sender state that holds current task and message counter
     * @param data bundle with data to be sent as GCM message
     */
    public GcmSendTask(SenderState state, Bundle data) {
        this.state = state;
        this.data = data;
    }

    /**
     * Sends an GCM message using {@link FirebaseMessaging} with counter as message ID
     * @param params unused
     * @return a text with the message ID that has been sent
     */
    @Override
    public String doInBackground(Void... params) {
        String msgId = Integer.toString(state.counter.incrementAndGet());
        Timber.d("messageid: %s", msgId);

        FirebaseMessaging fm = FirebaseMessaging.getInstance();
        Bundle bundle = new Bundle();
        d.e.a<String, String> map = new d.e.a<>();

        if (TextUtils.isEmpty("YOUR_SENDER_ID@gcm.googleapis.com")) {
            throw new IllegalArgumentException("Invalid to: " + "YOUR_SENDER_ID@gcm.googleapis.com");
        }
        bundle.putString("google.to", "YOUR_SENDER_ID@gcm.googleapis.com");
        bundle.putString("google.message_id", msgId);

        for (String key : data.keySet()) {
            map.put(key, data.getString(key) );
        }

        Bundle message = new Bundle();
        for (Map.Entry entry : map.entrySet()) {
            message.putString((String) entry.getKey(), (String) entry.getValue());
        }

        message.putAll(bundle);
        message.remove("from");
        if (TextUtils.isEmpty(message.getString("google.to"))) {
            throw new IllegalArgumentException("Missing 'to'");
        }

        Intent intent = new Intent("com.google.android.gcm.intent.SEND");
        Intent appIntent = new Intent();
        appIntent.setPackage("com.google.example.invalidpackage");
        intent.putExtra("app", PendingIntent.getBroadcast(fm.a, 0, appIntent, 0)); // DUMMY INTENT TO GET APP PACKAGE
        intent.setPackage("com.google.android.gms");
        intent.putExtras(message);
        fm.a.sendOrderedBroadcast(intent, "com.google.android.gtalkservice.permission.GTALK_SERVICE");

        Timber.d("After gcm.send successful, data is %s", data);
        return "Sent message ID: " + msgId;
    }

    /**
     * Empties the sender {@link SenderState#task task} field and logs the result
     * @param result text with the message ID
     */
    @Override
    public void onPostExecute(String result) {
        state.task = null;
        Timber.d("onPostExecute: result: %s", result);
    }
}
