/*
 * Builds a new BatteryScanTrigger on every get() call, taking the Context and FeatureManager from
 * the two stored fields' get() at that moment rather than at construction time.
 */
package app.beacon;

import android.content.Context;

import app.data.FeatureManager;

public final class BatteryScanTriggerFactory implements f.a.b_2 {
  public final h.a.a<Context> contextProvider;
  public final h.a.a<FeatureManager> featuresProvider;

  public BatteryScanTriggerFactory(
      h.a.a<Context> contextProvider, h.a.a<FeatureManager> featuresProvider) {
    this.contextProvider = contextProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public Object get() {
    return new BatteryScanTrigger(contextProvider.get(), featuresProvider.get());
  }
}
