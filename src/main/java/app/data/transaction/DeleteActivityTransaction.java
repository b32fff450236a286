/*
 * Wraps one Activity so that calling a removes it through deleteFromRealm; the j2 argument passed
 * to a is not read.
 */
package app.data.transaction;

import app.data.realm.j2;

import se.dravavia.utforarapp.data.models.Activity;

public final class DeleteActivityTransaction implements j2.a {
    public final Activity activity;

    public DeleteActivityTransaction(Activity activity) {
        this.activity = activity;
    }

    @Override public final void a(j2 realm) {
        activity.deleteFromRealm();
    }
}
