/*
 * Dagger factory that creates a new ToastHelper on each get(), using the context the injected
 * provider returns at that moment.
 */
package app.ui.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToastHelperProvider implements Factory<ToastHelper> {
  public final Provider<Context> contextProvider;

  public ToastHelperProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastHelper get() {
    return new ToastHelper(contextProvider.get());
  }
}
