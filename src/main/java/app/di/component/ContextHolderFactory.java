/*
 * Each get call builds a new LockConnection around the Context from contextProvider. Nothing is
 * cached here, so two calls yield two separate instances.
 */
package app.di.component;

import android.content.Context;

import e.e.a.c.e.n.s;

import app.ble.gatt.LockConnection;

public final class ContextHolderFactory implements f.a.b_2 {
  public final h.a.a<Context> contextProvider;

  public ContextHolderFactory(h.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    LockConnection lockConnection = new LockConnection(context);
    s.w(lockConnection, "Cannot return null from a non-@Nullable @Provides method");
    return lockConnection;
  }
}
