/*
 * Creates a new VisitStarter on each get() call, filling it with the activity, data manager,
 * navigator and module permissions obtained from the four objects given to the constructor.
 */
package app.domain.lock;

import f.a.b_2;

import h.a.a;

import app.data.ModulePermissions;
import ui.navigation.Navigator;
import app.ui.base.BaseActivity;

import se.dravavia.utforarapp.data.DataManager;

public final class VisitStarterFactory implements b_2 {
    public final a<BaseActivity> activityProvider;
    public final a<DataManager> dataManagerProvider;
    public final a<Navigator> visitServiceProvider;
    public final a<ModulePermissions> permissionsProvider;

    public VisitStarterFactory(a<BaseActivity> activityProvider, a<DataManager> dataManagerProvider, a<Navigator> visitServiceProvider, a<ModulePermissions> permissionsProvider) {
        this.activityProvider = activityProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.visitServiceProvider = visitServiceProvider;
        this.permissionsProvider = permissionsProvider;
    }

    @Override
    public Object get() {
        // Nothing is stored between calls, so two calls give two independent starters that share
        // only what the held objects return.
        return new VisitStarter(activityProvider.get(), dataManagerProvider.get(), visitServiceProvider.get(), permissionsProvider.get());
    }
}
