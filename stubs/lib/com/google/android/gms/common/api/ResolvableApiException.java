// Stand-in for Play services' com.google.android.gms.common.api.ResolvableApiException (a = startResolutionForResult).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }

    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        e.startResolutionForResult(activity, requestCode);
    }
}
