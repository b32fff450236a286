/*
 * Holds an Activity plus a name and an activity type. When a runs it writes them in order, setName
 * first and then setActivityType. Neither value is checked, so nulls pass straight through.
 */
package app.data.transaction;

import app.data.realm.j2;

import se.dravavia.utforarapp.data.models.Activity;

public final class UpdateActivityNamesTransaction implements j2.a {
    public final Activity activity;
    public final String name;
    public final String activityType;

    public UpdateActivityNamesTransaction(Activity activity, String name, String activityType) {
        this.activity = activity;
        this.name = name;
        this.activityType = activityType;
    }

    @Override public final void a(j2 realm) {
        activity.setName(name);
        activity.setActivityType(activityType);
    }
}
