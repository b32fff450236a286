/*
 * Reads the grouped_visit string resource through the BaseActivity in ServiceHolder on each get
 * call; a null service field makes the call throw a NullPointerException.
 */
package app.di.providers;

import e.e.a.c.e.n.s;

import se.dravavia.utforarapp.R;

public final class GroupedVisitFactory implements f.a.b_2 {
  public final ServiceHolder module;

  public GroupedVisitFactory(ServiceHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    String string = module.service.getString(R.string.grouped_visit);
    s.w(string, "Cannot return null from a non-@Nullable @Provides method");
    return string;
  }
}
