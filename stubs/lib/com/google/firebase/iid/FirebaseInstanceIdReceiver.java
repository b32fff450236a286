// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdReceiver (which Firebase's own manifest adds to the
// app's): Play services broadcasts a push as com.google.android.c2dm.intent.RECEIVE with its data as extras; the
// receiver hands it on to the app's MESSAGING_EVENT service, whose onMessageReceived gets it.
package com.google.firebase.iid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class FirebaseInstanceIdReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(event, 0);
        if (service != null) {
            context.startService(event.setClassName(context, service.serviceInfo.name)
                    .setAction("com.google.android.c2dm.intent.RECEIVE").putExtras(intent));
        }
    }
}
