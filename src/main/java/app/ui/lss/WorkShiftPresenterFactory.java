/*
 * Creates a new WorkShiftPresenter on each get() call, passing it the four dependencies fetched
 * with get() from the objects handed to the constructor. The SessionUserPrefs value is fetched and
 * passed on, but the presenter's constructor does not store it.
 */
package app.ui.lss;

import f.a.b_2;

import h.a.a;

import app.data.WorkShiftManager;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;

import app.session.SessionUserPrefs;

public final class WorkShiftPresenterFactory implements b_2 {
    public final a<WorkShiftManager> repositoryProvider;
    public final a<Navigator> helperProvider;
    public final a<DataManager> dataManagerProvider;
    public final a<SessionUserPrefs> settingsProvider;

    public WorkShiftPresenterFactory(a<WorkShiftManager> repositoryProvider, a<Navigator> helperProvider, a<DataManager> dataManagerProvider, a<SessionUserPrefs> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // All four dependencies are fetched again on every call, so each call builds a separate
        // presenter.
        return new WorkShiftPresenter(repositoryProvider.get(), helperProvider.get(), dataManagerProvider.get(), settingsProvider.get());
    }
}
