/*
 * Captures an Activity and a Date at construction and writes that date with setStartDate when a
 * runs, ignoring the j2 argument; a null date is passed through as is.
 */
package app.data.transaction;

import app.data.realm.j2;

import java.util.Date;

import se.dravavia.utforarapp.data.models.Activity;

public final class SetActivityStartDateTransaction implements j2.a {
    public final Activity activity;
    public final Date startDate;

    public SetActivityStartDateTransaction(Activity activity, Date startDate) {
        this.activity = activity;
        this.startDate = startDate;
    }

    @Override public final void a(j2 realm) {
        activity.setStartDate(startDate);
    }
}
