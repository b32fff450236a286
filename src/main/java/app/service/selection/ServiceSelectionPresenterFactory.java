/*
 * Creates a ServiceSelectionPresenter on each get() call, fetching a DataManager, Navigator and
 * ServiceGrouper from the three stored fields at that moment. Each call therefore yields a
 * separate presenter with its own visit and view state.
 */
package app.service.selection;

import f.a.b_2;
import h.a.a;

import app.data.ServiceGrouper;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;

@SuppressWarnings("unchecked")
public final class ServiceSelectionPresenterFactory implements b_2 {

	public final a<DataManager> dataManagerProvider;
	public final a<Navigator> navigatorProvider;
	public final a<ServiceGrouper> groupBuilderProvider;

	public ServiceSelectionPresenterFactory(
			a<DataManager> dataManagerProvider,
			a<Navigator> navigatorProvider,
			a<ServiceGrouper> groupBuilderProvider) {
		this.dataManagerProvider = dataManagerProvider;
		this.navigatorProvider = navigatorProvider;
		this.groupBuilderProvider = groupBuilderProvider;
	}

	@Override public Object get() {
		return new ServiceSelectionPresenter(dataManagerProvider.get(),
				navigatorProvider.get(),
				groupBuilderProvider.get()
		);
	}
}
