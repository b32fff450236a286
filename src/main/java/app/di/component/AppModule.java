/*
 * Holds the TESApp instance and a VisitReminder built from it in the constructor, plus a static
 * ConnectionStatusPresenter slot that EngineFactory fills on first use.
 */
package app.di.component;

import app.alarm.service.ConnectionStatusPresenter;

import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.managers.reminder.VisitReminder;

public class AppModule {

  public final TESApp app;

  public static ConnectionStatusPresenter sharedInstance;
  public final VisitReminder visitReminder;

  public AppModule(TESApp app) {
    this.app = app;
    this. visitReminder = new VisitReminder(this.app);
  }

}
