/*
 * Stores an Alarm together with a reason name and hands the name, null included, to setReasonName
 * when a runs; the j2 argument is not read.
 */
package app.data.transaction;

import app.data.realm.j2;

import se.dravavia.utforarapp.data.models.Alarm;

public final class SetAlarmReasonNameTransaction implements j2.a {
    public final Alarm alarm;
    public final String reasonName;

    public SetAlarmReasonNameTransaction(Alarm alarm, String reasonName) {
        this.alarm = alarm;
        this.reasonName = reasonName;
    }

    @Override public final void a(j2 realm) {
        alarm.setReasonName(reasonName);
    }
}
