/*
 * Supplies a new AppDownloadPresenter on every get call, built from the navigator and login
 * manager read from their providers at that moment.
 */
package app.login;

import f.a.b_2;

import h.a.a;

import app.session.LoginManager;
import ui.navigation.Navigator;

public final class AppDownloadPresenterFactory implements b_2 {
  public final a<Navigator> navigatorProvider;

  public final a<LoginManager> servicesProvider;

  public AppDownloadPresenterFactory(
      a<Navigator> navigatorProvider, a<LoginManager> servicesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public Object get() {
    // Provider values are read on each call, so each presenter gets its own stored URL and
    // version.
    return new AppDownloadPresenter(navigatorProvider.get(), servicesProvider.get());
  }
}
