// Stand-in for Play services' com.google.android.gms.common.api.Status: a status code with an optional resolution
// (f = the status code, as the callers read it).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public final int f;
    public final String statusMessage;
    public final PendingIntent resolution;

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.f = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() { return f; }

    public boolean isSuccess() { return f <= CommonStatusCodes.SUCCESS; }

    public boolean hasResolution() { return resolution != null; }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (hasResolution()) activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(f);
        dest.writeString(statusMessage);
        dest.writeTypedObject(resolution, flags);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override public Status createFromParcel(Parcel in) { return new Status(in.readInt(), in.readString(), in.readTypedObject(PendingIntent.CREATOR)); }
        @Override public Status[] newArray(int size) { return new Status[size]; }
    };

    @Override
    public String toString() { return "Status{statusCode=" + CommonStatusCodes.getStatusCodeString(f) + ", resolution=" + resolution + "}"; }
}
