/*
 * Returns the alarmId of an AlarmDto, used through the single INSTANCE; a non-AlarmDto argument
 * throws ClassCastException.
 */
package app.alarm2;

import g.a.y.g_2;

import se.dravavia.utforarapp.tesrest.model.generaldata.AlarmDto;

public final class AlarmIdSelector implements g_2 {
    public static final AlarmIdSelector INSTANCE = new AlarmIdSelector();

    @Override
    public final Object apply(Object responseAreaDto) {
        return ((AlarmDto) responseAreaDto).alarmId;
    }

    private AlarmIdSelector() {
    }
}
