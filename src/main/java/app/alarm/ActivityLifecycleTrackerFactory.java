/*
 * Builds a new ActivityLifecycleTracker from the supplied application on every get() call. Because
 * the tracker's constructor registers lifecycle callbacks, each call adds one more registered
 * tracker.
 */
package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.utforarapp.TESApp;

public final class ActivityLifecycleTrackerFactory
        implements Factory<ActivityLifecycleTracker> {
  public final Provider<TESApp> applicationProvider;

  public ActivityLifecycleTrackerFactory(Provider<TESApp> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityLifecycleTracker get() {
    return new ActivityLifecycleTracker(applicationProvider.get());
  }
}
