/*
 * Creates a new PersonSelectionPresenter on each get, taking a DataManager and a Navigator from
 * the two providers at that moment.
 */
package app.visit.edit;

import f.a.b_2;

import h.a.a;

import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;

public final class PersonSelectionPresenterFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public final a<Navigator> navigatorProvider;

  public PersonSelectionPresenterFactory(
      a<DataManager> dataManagerProvider, a<Navigator> navigatorProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Object get() {
    return new PersonSelectionPresenter(dataManagerProvider.get(), navigatorProvider.get());
  }
}
