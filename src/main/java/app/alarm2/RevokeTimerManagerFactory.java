/*
 * Builds a fresh RevokeTimerManager, with an empty request-code map and counter 0, on every get()
 * call.
 */
package app.alarm2;

import android.app.AlarmManager;

import f.a.b_2;

import h.a.a;

public final class RevokeTimerManagerFactory implements b_2 {
  public final a<AlarmManager> alarmManagerProvider;

  public RevokeTimerManagerFactory(a<AlarmManager> alarmManagerProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public Object get() {
    return new RevokeTimerManager(alarmManagerProvider.get());
  }
}
