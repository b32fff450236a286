/*
 * Returns the BaseActivity currently stored in the ServiceHolder. The field is read again on each
 * get call, so the result reflects any later reassignment.
 */
package app.di.providers;

import e.e.a.c.e.n.s;

import app.ui.base.BaseActivity;

public final class ServiceProviderFactory implements f.a.b_2 {
  public final ServiceHolder holder;

  public ServiceProviderFactory(ServiceHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    BaseActivity service = holder.service;
    s.w(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
