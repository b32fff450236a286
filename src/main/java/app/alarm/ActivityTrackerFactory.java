/*
 * Creates a fresh ActivityTracker on each get() call, taking the application from the provider.
 * Each construction registers that tracker's lifecycle callbacks with the application.
 */
package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.utforarapp.TESApp;

public final class ActivityTrackerFactory implements Factory<ActivityTracker> {
  public final Provider<TESApp> applicationProvider;

  public ActivityTrackerFactory(Provider<TESApp> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityTracker get() {
    return new ActivityTracker(applicationProvider.get());
  }
}
