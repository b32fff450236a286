/*
 * Stores an Alarm together with a reason id and hands the id, null included, to setReasonId when a
 * runs; the j2 argument is not read.
 */
package app.data.transaction;

import app.data.realm.j2;

import se.dravavia.utforarapp.data.models.Alarm;

public final class SetAlarmReasonIdTransaction implements j2.a {
    public final Alarm alarm;
    public final String reasonId;

    public SetAlarmReasonIdTransaction(Alarm alarm, String reasonId) {
        this.alarm = alarm;
        this.reasonId = reasonId;
    }

    @Override public final void a(j2 realm) {
        alarm.setReasonId(reasonId);
    }
}
