/*
 * Captures an Activity and a Date at construction and writes that date with setStopDate when a
 * runs, ignoring the j2 argument; a null date is passed through as is.
 */
package app.data.transaction;

import app.data.realm.j2;

import java.util.Date;

import se.dravavia.utforarapp.data.models.Activity;

public final class SetActivityStopDateTransaction implements j2.a {
    public final Activity activity;
    public final Date stopDate;

    public SetActivityStopDateTransaction(Activity activity, Date stopDate) {
        this.activity = activity;
        this.stopDate = stopDate;
    }

    @Override public final void a(j2 realm) {
        activity.setStopDate(stopDate);
    }
}
