/*
 * Holds the revoke-timer state AlarmController shares: the AlarmManager, a map from alarm id to
 * its running timer's request code, and the request counter. cancelRevokeTimer undoes a timer
 * started in handleAlarms.
 */
package app.alarm2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import timber.log.Timber;

import se.dravavia.utforarapp.background.receivers.AlarmRevokeReceiver;

public class RevokeTimerManager {
  public AlarmManager alarmManager;
  public HashMap<String, Integer> pendingRequestCodes;
  /**
   * Starts at 0; callers reset it to 0 once it reaches 30000.
   */
  public int requestCounter;

  public RevokeTimerManager(AlarmManager manager) {
    alarmManager = manager;
    pendingRequestCodes = new HashMap<>();
  }

  public void cancelRevokeTimer(Context context, String alarmId) {
    Timber.d("Cancel revoke timer for %s", alarmId);

    // Removing first means a repeated cancel, or an id that was never timed, does nothing. The
    // rebuilt intent matches the scheduled one by receiver and request code, which is what
    // PendingIntent matching compares (extras are ignored), so AlarmManager cancels the original.
    Integer requestCode = pendingRequestCodes.remove(alarmId);

    if (requestCode != null) {
      Intent revokeAlarmTriggeredIntent = new Intent(context, AlarmRevokeReceiver.class);
      revokeAlarmTriggeredIntent.putExtra("AlarmNumber", alarmId);
      PendingIntent triggeredPendingIntent =
          PendingIntent.getBroadcast(context, requestCode, revokeAlarmTriggeredIntent, 0);
      alarmManager.cancel(triggeredPendingIntent);
    }
  }
}
