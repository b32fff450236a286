/*
 * Creates a new RelayRecordPresenterImpl on each get(), passing it the ServerActions that
 * relayServiceProvider.get() returns at that moment.
 */
package app.ui.visit;

import f.a.b_2;

import h.a.a;

import app.alarm.service.ServerActions;

public final class RelayRecordPresenterFactory implements b_2 {
  public final a<ServerActions> relayServiceProvider;

  public RelayRecordPresenterFactory(a<ServerActions> relayServiceProvider) {
    this.relayServiceProvider = relayServiceProvider;
  }

  @Override
  public Object get() {
    return new RelayRecordPresenterImpl(relayServiceProvider.get());
  }
}
