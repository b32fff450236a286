/*
 * Builds LssHistoryPresenter instances from two injected providers. Each get() asks both providers
 * for a value and returns a new presenter, so callers never share one presenter.
 */
package o.a.b.o.l.history;

import f.a.b_2;

import javax.inject.Provider;

import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;

public final class LssHistoryPresenterFactory implements b_2<LssHistoryPresenter> {

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<Navigator>
      shiftControllerProvider;

  public LssHistoryPresenterFactory(Provider<DataManager> dataManagerProvider,
                                    Provider<Navigator> shiftControllerProvider
                                    ) {

    this.dataManagerProvider = dataManagerProvider;
    this.shiftControllerProvider = shiftControllerProvider;
  }

  @Override
  public LssHistoryPresenter get() {
    // The arguments follow the constructor's order, with the data manager first and the navigator
    // second.
    return new LssHistoryPresenter(
        dataManagerProvider.get(), shiftControllerProvider.get());
  }
}
