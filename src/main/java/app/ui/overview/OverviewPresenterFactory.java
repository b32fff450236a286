/*
 * Creates a new OverviewPresenter on each get call, taking a DataManager, Navigator, AlarmHandler
 * and PresenceManager from the four providers held since construction. Because the providers are
 * resolved inside get rather than in the constructor, each presenter receives whatever they return
 * at that moment.
 */
package app.ui.overview;

import f.a.b_2;

import h.a.a;

import app.data.AlarmHandler;
import app.data.PresenceManager;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;

public final class OverviewPresenterFactory
    implements b_2 {
    public final a<DataManager> dataManagerProvider;

    public final a<Navigator> routerProvider;

    public final a<AlarmHandler> alarmRepositoryProvider;

    public final a<PresenceManager> personRepositoryProvider;

    public OverviewPresenterFactory(a<DataManager> dataManagerProvider, a<Navigator> routerProvider, a<AlarmHandler> alarmRepositoryProvider, a<PresenceManager> personRepositoryProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.routerProvider = routerProvider;
        this.alarmRepositoryProvider = alarmRepositoryProvider;
        this.personRepositoryProvider = personRepositoryProvider;
    }

    @Override
    public Object get() {
        // The interface returns Object, so callers cast the result to OverviewPresenter.
        return new OverviewPresenter(
            dataManagerProvider.get(),
            routerProvider.get(),
            alarmRepositoryProvider.get(),
            personRepositoryProvider.get());
    }
}
