/*
 * Reads the granted_services string resource through the BaseActivity in ServiceHolder on each get
 * call. The holder's service must be set, or the call throws a NullPointerException.
 */
package app.di.providers;

import e.e.a.c.e.n.s;

import se.dravavia.utforarapp.R;

public final class GrantedServicesFactory implements f.a.b_2 {
  public final ServiceHolder module;

  public GrantedServicesFactory(ServiceHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    String string = module.service.getString(R.string.granted_services);
    s.w(string, "Cannot return null from a non-@Nullable @Provides method");
    return string;
  }
}
