/*
 * Builds a new WakeLockManager on every get() call, taking the Context and PowerManager from the
 * two stored fields' get() at that moment.
 */
package app.wakelock;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLockManagerFactory implements f.a.b_2 {
  public final h.a.a<Context> contextProvider;
  public final h.a.a<PowerManager> powerManagerProvider;

  public WakeLockManagerFactory(
      h.a.a<Context> contextProvider, h.a.a<PowerManager> powerManagerProvider) {
    this.contextProvider = contextProvider;
    this.powerManagerProvider = powerManagerProvider;
  }

  @Override
  public Object get() {
    return new WakeLockManager(contextProvider.get(), powerManagerProvider.get());
  }
}
