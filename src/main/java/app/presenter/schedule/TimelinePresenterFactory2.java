/*
 * Injection factory that builds a new PatientPresenter on each get() call from seven providers.
 * The field names do not follow the types they hold; for example, preferencesProvider yields a
 * VisitStarter and sessionProvider yields a FeatureManager. Only the constructor argument order
 * decides which value reaches which presenter parameter.
 */
package app.presenter.schedule;

import f.a.b_2;

import javax.inject.Provider;

import app.domain.lock.VisitStarter;
import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.data.StreamProvider;
import ui.navigation.Navigator;

public final class TimelinePresenterFactory2 implements b_2 {

  public final Provider<TimelineLoader> loaderProvider;

  public final Provider<VisitStarter> preferencesProvider;

  public final Provider<Navigator> dataProvider;

  public final Provider<ModulePermissions> settingsProvider;

  public final Provider<StreamProvider> contextProvider;

  public final Provider<ApprovalManager> listenerProvider;

  public final Provider<FeatureManager> sessionProvider;

  public TimelinePresenterFactory2(Provider<TimelineLoader> loaderProvider,
      Provider<VisitStarter> preferencesProvider, Provider<Navigator> dataProvider,
      Provider<ModulePermissions> settingsProvider, Provider<StreamProvider> contextProvider,
      Provider<ApprovalManager> listenerProvider, Provider<FeatureManager> sessionProvider) {
    this.loaderProvider = loaderProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    // The order passed is loader, VisitStarter, Navigator, ModulePermissions, StreamProvider,
    // ApprovalManager, FeatureManager; it must match the PatientPresenter constructor.
    return new PatientPresenter (
        loaderProvider.get(),
        preferencesProvider.get(),
        dataProvider.get(),
        settingsProvider.get(),
        contextProvider.get(),
        listenerProvider.get(),
        sessionProvider.get()
        );
  }
}
