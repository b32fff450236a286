/*
 * Builds a new VisitPresenter on each get call by pulling one instance from each of nine stored
 * providers and passing them in constructor order. Nothing is cached here, so whether presenters
 * share collaborators depends on the providers.
 */
package app.ui.visit;

import f.a.b_2;

import h.a.a;

import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.data.NoteLoader;
import app.data.VisitExceptReasons;
import app.session.SessionUserPrefs;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.tesrest.ServerHandler;

public final class VisitPresenterFactory implements b_2<VisitPresenter> {
  /**
   * Each field is a provider for the matching constructor argument, asked again on every get.
   */
  public final a<DataManager> dataManagerProvider;

  public final a<Navigator> navigatorProvider;

  public final a<VisitExceptReasons> exceptReasonsProvider;

  public final a<ModulePermissions> permissionsProvider;

  public final a<NoteLoader> noteLoaderProvider;

  public final a<ServerHandler> serverHandlerProvider;

  public final a<SessionUserPrefs> userSessionProvider;

  public final a<FeatureManager> featureFlagsProvider;

  public final a<ApplicationSettings> settingsProvider;

  public VisitPresenterFactory(
      a<DataManager> dataManagerProvider,
      a<Navigator> navigatorProvider,
      a<VisitExceptReasons> exceptReasonsProvider,
      a<ModulePermissions> permissionsProvider,
      a<NoteLoader> noteLoaderProvider,
      a<ServerHandler> serverHandlerProvider,
      a<SessionUserPrefs> userSessionProvider,
      a<FeatureManager> featureFlagsProvider,
      a<ApplicationSettings> settingsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.exceptReasonsProvider = exceptReasonsProvider;
    this.permissionsProvider = permissionsProvider;
    this.noteLoaderProvider = noteLoaderProvider;
    this.serverHandlerProvider = serverHandlerProvider;
    this.userSessionProvider = userSessionProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public VisitPresenter get() {
    // Arguments follow the VisitPresenter constructor's order; every parameter has a distinct
    // type, so a swapped pair fails to compile rather than wiring the wrong collaborator.
    return new VisitPresenter(
        dataManagerProvider.get(),
        navigatorProvider.get(),
        exceptReasonsProvider.get(),
        permissionsProvider.get(),
        noteLoaderProvider.get(),
        serverHandlerProvider.get(),
        userSessionProvider.get(),
        featureFlagsProvider.get(),
        settingsProvider.get());
  }
}
