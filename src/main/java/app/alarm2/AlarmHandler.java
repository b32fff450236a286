/*
 * Contract AlarmController fulfils: store and react to an alarm batch, and schedule a forwarded
 * revoke.
 */
package app.alarm2;

import java.util.List;

import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.tesrest.model.generaldata.AlarmDto;

public interface AlarmHandler {
  void scheduleRevoke(Alarm alarm);

  void handleAlarms(List<? extends AlarmDto> alarms, String clientType);
}
