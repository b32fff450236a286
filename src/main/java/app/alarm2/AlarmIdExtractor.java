/*
 * Stateless function returning an AlarmDto's alarmId through its single INSTANCE; another argument
 * type throws ClassCastException.
 */
package app.alarm2;

import g.a.y.g_2;

import se.dravavia.utforarapp.tesrest.model.generaldata.AlarmDto;

public final class AlarmIdExtractor implements g_2 {
    public static final AlarmIdExtractor INSTANCE = new AlarmIdExtractor();

    @Override
    public final Object apply(Object responseAreaDto) {
        return ((AlarmDto) responseAreaDto).alarmId;
    }

    private AlarmIdExtractor() {
    }
}
