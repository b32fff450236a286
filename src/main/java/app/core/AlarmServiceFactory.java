/*
 * Builds a ReminderScheduler on demand from a Context, an AlarmManager and session user prefs,
 * each read through its own constructor argument.
 */
package app.core;

import android.app.AlarmManager;
import android.content.Context;

import app.session.SessionUserPrefs;

public final class AlarmServiceFactory implements f.a.b_2 {
  public final h.a.a<Context> contextProvider;

  public final h.a.a<AlarmManager> alarmManagerProvider;

  /**
   * Despite its name, this field supplies SessionUserPrefs, which is passed as the scheduler's
   * third argument.
   */
  public final h.a.a<SessionUserPrefs> schedulerProvider;

  public AlarmServiceFactory(h.a.a<Context> contextProvider,
      h.a.a<AlarmManager> alarmManagerProvider, h.a.a<SessionUserPrefs> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // No instance is cached: every call reads all three sources again and constructs a new
    // scheduler.
    return new ReminderScheduler(contextProvider.get(), alarmManagerProvider.get(), schedulerProvider.get());
  }
}
