/*
 * Captures a WorkShift and a Date at construction and writes that date with setStopDate when a
 * runs; the j2 argument is ignored and a null date passes through as is.
 */
package app.data.transaction;

import app.data.realm.j2;

import java.util.Date;

import se.dravavia.utforarapp.data.models.WorkShift;

public final class SetWorkShiftStopDateTransaction implements j2.a {
    public final WorkShift workShift;
    public final Date stopDate;

    public SetWorkShiftStopDateTransaction(WorkShift workShift, Date stopDate) {
        this.workShift = workShift;
        this.stopDate = stopDate;
    }

    @Override public final void a(j2 realm) {
        workShift.setStopDate(stopDate);
    }
}
