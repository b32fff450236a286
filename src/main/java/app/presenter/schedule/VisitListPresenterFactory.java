/*
 * Creates a ColleaguePresenter from seven providers, asking each for a value on every get() call,
 * so each call yields a separate presenter. The fields must stay in the presenter's positional
 * constructor order: timeline loader, visit starter, navigator, permissions, stream provider,
 * approval manager, feature manager.
 */
package app.presenter.schedule;

import f.a.b_2;

import h.a.a;

import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.data.StreamProvider;
import app.domain.lock.VisitStarter;
import ui.navigation.Navigator;

public final class VisitListPresenterFactory implements b_2 {
  public final a<TimelineLoader> timelineLoaderProvider;

  public final a<VisitStarter> visitStarterProvider;

  public final a<Navigator> navigatorProvider;

  public final a<ModulePermissions> permissionsProvider;

  public final a<StreamProvider> streamProviderProvider;

  public final a<ApprovalManager> approvalManagerProvider;

  public final a<FeatureManager> featureManagerProvider;

  public VisitListPresenterFactory(a<TimelineLoader> timelineLoaderProvider, a<VisitStarter> visitStarterProvider, a<Navigator> navigatorProvider, a<ModulePermissions> permissionsProvider, a<StreamProvider> streamProviderProvider, a<ApprovalManager> approvalManagerProvider, a<FeatureManager> featureManagerProvider) {
    this.timelineLoaderProvider = timelineLoaderProvider;
    this.visitStarterProvider = visitStarterProvider;
    this.navigatorProvider = navigatorProvider;
    this.permissionsProvider = permissionsProvider;
    this.streamProviderProvider = streamProviderProvider;
    this.approvalManagerProvider = approvalManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * A provider that throws makes get() throw before any presenter is built.
   */
  @Override
  public Object get() {
    return new ColleaguePresenter(timelineLoaderProvider.get(), visitStarterProvider.get(), navigatorProvider.get(), permissionsProvider.get(), streamProviderProvider.get(), approvalManagerProvider.get(), featureManagerProvider.get());
  }
}
