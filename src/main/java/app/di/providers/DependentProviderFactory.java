/*
 * Builds a new NavigatorImpl on each get call from the BaseActivity held in ServiceHolder and an
 * ActivityNavigator from the provider. The holder's service field is read at call time, so
 * reassigning it changes later results.
 */
package app.di.providers;

import e.e.a.c.e.n.s;

import app.domain.lock.ActivityNavigator;
import ui.navigation.NavigatorImpl;

public final class DependentProviderFactory implements f.a.b_2 {
  public final ServiceHolder module;

  public final h.a.a<ActivityNavigator> provider;

  public DependentProviderFactory(ServiceHolder module,
      h.a.a<ActivityNavigator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    ServiceHolder holder = module;
    ActivityNavigator navigator = provider.get();
    NavigatorImpl navigatorImpl = new NavigatorImpl(holder.service, navigator);
    s.w(navigatorImpl, "Cannot return null from a non-@Nullable @Provides method");
    return navigatorImpl;
  }
}
