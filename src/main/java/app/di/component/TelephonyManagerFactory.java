/*
 * Looks up the TelephonyManager system service from the Context supplied by contextProvider and
 * returns it. The key "phone" is the value of Context.TELEPHONY_SERVICE, and the lookup is
 * repeated on every get call.
 */
package app.di.component;

import android.content.Context;
import android.telephony.TelephonyManager;

import e.e.a.c.e.n.s;

public final class TelephonyManagerFactory implements f.a.b_2 {
  public final h.a.a<Context> contextProvider;

  public TelephonyManagerFactory(h.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    TelephonyManager telephonyManager = (TelephonyManager) contextProvider.get().getSystemService("phone");
    s.w(telephonyManager, "Cannot return null from a non-@Nullable @Provides method");
    return telephonyManager;
  }
}
