/*
 * Looks up the PowerManager system service from the Context supplied by contextProvider and
 * returns it. The key "power" is the value of Context.POWER_SERVICE, and nothing is cached between
 * get calls.
 */
package app.di.component;

import android.content.Context;
import android.os.PowerManager;

import e.e.a.c.e.n.s;

public final class PowerManagerFactory implements f.a.b_2 {
  public final h.a.a<Context> contextProvider;

  public PowerManagerFactory(h.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    PowerManager powerManager = (PowerManager) contextProvider.get().getSystemService("power");
    s.w(powerManager, "Cannot return null from a non-@Nullable @Provides method");
    return powerManager;
  }
}
