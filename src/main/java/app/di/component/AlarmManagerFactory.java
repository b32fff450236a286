/*
 * Looks up the AlarmManager system service from the Context supplied by contextProvider and
 * returns it. The key "alarm" is the value of Context.ALARM_SERVICE, and the lookup is repeated on
 * every get call with nothing cached.
 */
package app.di.component;

import android.app.AlarmManager;
import android.content.Context;

import e.e.a.c.e.n.s;

public final class AlarmManagerFactory implements f.a.b_2 {
  public final h.a.a<Context> contextProvider;

  public AlarmManagerFactory(h.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    AlarmManager alarmManager = (AlarmManager) contextProvider.get().getSystemService("alarm");
    s.w(alarmManager, "Cannot return null from a non-@Nullable @Provides method");
    return alarmManager;
  }
}
