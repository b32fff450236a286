/*
 * Creates a new DeviceInfo on each get call from the TelephonyManager and Context supplied by its
 * two providers; the TelephonyManager is fetched first, then the Context.
 */
package app.di.component;

import android.content.Context;
import android.telephony.TelephonyManager;

import e.e.a.c.e.n.s;

import app.alarm.service.DeviceInfo;

public final class TelephonyInfoFactory implements f.a.b_2 {
  public final h.a.a<TelephonyManager> telephonyManagerProvider;

  public final h.a.a<Context> contextProvider;

  public TelephonyInfoFactory(
      h.a.a<TelephonyManager> telephonyManagerProvider, h.a.a<Context> contextProvider) {
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    TelephonyManager telephonyManager = telephonyManagerProvider.get();
    Context context = contextProvider.get();
    // DeviceInfo takes the context first and the telephony manager second, the reverse of this
    // factory's constructor order.
    DeviceInfo deviceInfo = new DeviceInfo(context, telephonyManager);
    s.w(deviceInfo, "Cannot return null from a non-@Nullable @Provides method");
    return deviceInfo;
  }
}
