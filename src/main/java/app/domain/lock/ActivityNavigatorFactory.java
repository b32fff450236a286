/*
 * Builds a new ActivityNavigator on each get() call, passing it the module permissions, login
 * manager and application settings returned by the three objects given to the constructor. This
 * class keeps no navigator of its own, so every call constructs a separate one.
 */
package app.domain.lock;

import f.a.b_2;

import h.a.a;

import app.data.ModulePermissions;
import app.session.LoginManager;

import se.dravavia.utforarapp.data.ApplicationSettings;

public final class ActivityNavigatorFactory implements b_2 {
    public final a<ModulePermissions> permissionsProvider;
    public final a<LoginManager> loginControllerProvider;
    public final a<ApplicationSettings> settingsProvider;

    public ActivityNavigatorFactory(a<ModulePermissions> permissionsProvider, a<LoginManager> loginControllerProvider, a<ApplicationSettings> settingsProvider) {
        this.permissionsProvider = permissionsProvider;
        this.loginControllerProvider = loginControllerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        return new ActivityNavigator(permissionsProvider.get(), loginControllerProvider.get(), settingsProvider.get());
    }
}
