/*
 * Returns the VisitReminder that AppModule created in its constructor, so every get call hands
 * back that same instance rather than building a new one.
 */
package app.di.component;

import e.e.a.c.e.n.s;

import se.dravavia.utforarapp.managers.reminder.VisitReminder;

public final class VisitReminderFactory implements f.a.b_2 {
  public final AppModule module;

  public VisitReminderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    VisitReminder visitReminder = module.visitReminder;
    s.w(visitReminder, "Cannot return null from a non-@Nullable @Provides method");
    return visitReminder;
  }
}
