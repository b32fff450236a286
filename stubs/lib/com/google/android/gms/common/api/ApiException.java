// Stand-in for Play services' com.google.android.gms.common.api.ApiException (e = its Status).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status e;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.e = status;
    }

    public int getStatusCode() { return e.getStatusCode(); }
}
