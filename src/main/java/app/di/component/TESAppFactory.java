/*
 * Returns the TESApp stored in the AppModule given at construction, so every get call yields that
 * same application object.
 */
package app.di.component;

import e.e.a.c.e.n.s;

import se.dravavia.utforarapp.TESApp;

public final class TESAppFactory implements f.a.b_2 {
  public final AppModule module;

  public TESAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    TESApp app = module.app;
    s.w(app, "Cannot return null from a non-@Nullable @Provides method");
    return app;
  }
}
