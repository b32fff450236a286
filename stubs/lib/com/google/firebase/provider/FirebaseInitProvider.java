// Stand-in for Firebase's com.google.firebase.provider.FirebaseInitProvider: Firebase starts with the app's process
// (before Application.onCreate) and, with messaging's auto-init, gives this installation its push token once and hands
// it to the app's MESSAGING_EVENT service. The token is made here (no Google server) and kept as Firebase keeps it.
package com.google.firebase.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import java.util.UUID;

public class FirebaseInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext();
        SharedPreferences store = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        if (store.getString("token", null) != null) {
            return false;
        }
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 22) + ":APA91b"
                + UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        store.edit().putString("token", token).apply();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(event, 0);
        if (service != null) {
            context.startService(event.setClassName(context, service.serviceInfo.name)
                    .setAction("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
