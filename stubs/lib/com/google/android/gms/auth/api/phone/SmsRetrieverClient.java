// Stand-in for Play services' com.google.android.gms.auth.api.phone.SmsRetrieverClient: for five minutes it waits for
// the next SMS the framework delivers to this app and broadcasts it as SMS_RETRIEVED (or TIMEOUT when none comes).
package com.google.android.gms.auth.api.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SmsRetrieverClient {
    static final long TIMEOUT_MILLIS = 5 * 60 * 1000L;

    public final Context context;

    public SmsRetrieverClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> startSmsRetriever() {
        Handler handler = new Handler(Looper.getMainLooper());
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                StringBuilder body = new StringBuilder();
                for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) body.append(message.getMessageBody());
                finish(this, handler, new Status(CommonStatusCodes.SUCCESS, null, null), body.toString());
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
        handler.postDelayed(() -> finish(receiver, handler, new Status(CommonStatusCodes.TIMEOUT, null, null), null), TIMEOUT_MILLIS);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    private void finish(BroadcastReceiver receiver, Handler handler, Status status, String message) {
        handler.removeCallbacksAndMessages(null);
        context.unregisterReceiver(receiver);
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(context.getPackageName());
        retrieved.putExtra(SmsRetriever.EXTRA_STATUS, status);
        if (message != null) retrieved.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        context.sendBroadcast(retrieved);
    }
}
