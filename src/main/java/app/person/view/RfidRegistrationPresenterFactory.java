/*
 * Creates a new RfidRegistrationPresenter on every get() call, passing the values from get() on
 * its two fields in the constructor's order: data manager, then rfid sender.
 */
package app.person.view;

import f.a.b_2;

import h.a.a;

import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.DataManager;

public final class RfidRegistrationPresenterFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public final a<ServerActions> rfidSenderProvider;

  public RfidRegistrationPresenterFactory(
      a<DataManager> dataManagerProvider, a<ServerActions> rfidSenderProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.rfidSenderProvider = rfidSenderProvider;
  }

  @Override
  public Object get() {
    return new RfidRegistrationPresenter(dataManagerProvider.get(), rfidSenderProvider.get());
  }
}
