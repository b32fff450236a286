/*
 * Each get() builds a new Analytics from the supplied Context, which runs its whole tracker setup
 * again.
 */
package app.core;

import android.content.Context;

public final class AnalyticsFactory implements f.a.b_2 {
  public final h.a.a<Context> contextProvider;

  public AnalyticsFactory(h.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new Analytics(contextProvider.get());
  }
}
