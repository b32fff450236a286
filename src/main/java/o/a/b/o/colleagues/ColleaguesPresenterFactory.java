/*
 * Builds ColleaguesPresenter instances from six providers, one per constructor argument. Each
 * get() call calls get() on every provider and returns a new presenter, so whether two presenters
 * share a dependency depends only on what those providers return. The argument order in get() must
 * match the ColleaguesPresenter constructor: router, department prefs, navigator, data manager,
 * main thread handler, feature manager.
 */
package o.a.b.o.colleagues;

import f.a.b_2;

import h.a.a;

import ui.navigation.Navigator;
import app.session.SessionUserPrefs;
import app.data.FeatureManager;
import app.alarm.service.InitialDataLoader;
import app.bluetooth.MainThreadHandler;

import se.dravavia.utforarapp.data.DataManager;

public final class ColleaguesPresenterFactory implements b_2 {

    public final a<InitialDataLoader> routerProvider;
    public final a<SessionUserPrefs> departmentManagerProvider;
    public final a<Navigator> navigatorProvider;
    public final a<DataManager> dataManagerProvider;
    /**
     * Supplies the MainThreadHandler that the presenter stores as its Handler for posting
     * connection callbacks.
     */
    public final a<MainThreadHandler> mainThreadProvider;
    public final a<FeatureManager> featureTogglesProvider;

    public ColleaguesPresenterFactory(a<InitialDataLoader> routerProvider, a<SessionUserPrefs> departmentManagerProvider,
                                      a<Navigator> navigatorProvider, a<DataManager> dataManagerProvider,
                                      a<MainThreadHandler> mainThreadProvider, a<FeatureManager> featureTogglesProvider) {
        this.routerProvider = routerProvider;
        this.departmentManagerProvider = departmentManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.featureTogglesProvider = featureTogglesProvider;
    }

    @Override
    public Object get() {
        return new ColleaguesPresenter(
                routerProvider.get(),
                departmentManagerProvider.get(),
                navigatorProvider.get(),
                dataManagerProvider.get(),
                mainThreadProvider.get(),
                featureTogglesProvider.get());
    }
}
