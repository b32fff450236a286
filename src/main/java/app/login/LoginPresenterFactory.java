/*
 * Builds a LoginPresenter2 on each get by taking one value from each of eleven providers, in the
 * order of the presenter's constructor parameters. The providers are kept as given and nothing is
 * cached, so every get returns a new presenter built from whatever the providers return at that
 * moment. The factory itself holds no other state.
 */
package app.login;

import f.a.b_2;

import h.a.a;

import app.bluetooth.MainThreadHandler;
import app.beacon.BatteryScanTrigger;
import ui.navigation.Navigator;
import app.session.LoginManager;
import app.session.SessionUserPrefs;
import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.managers.reminder.VisitReminder;

public final class LoginPresenterFactory implements b_2
{
    /**
     * Each field supplies one constructor argument of LoginPresenter2, and get reads them in the
     * same order as that constructor's parameters.
     */
    public final a<LoginManager> loginServiceProvider;
    public final a<SessionUserPrefs> userSessionProvider;
    public final a<Navigator> departmentsRepositoryProvider;
    public final a<DataManager> dataManagerProvider;
    public final a<MainThreadHandler> settingsStoreProvider;
    public final a<ServerActions> deviceStoreProvider;
    public final a<BatteryScanTrigger> connectionStoreProvider;
    public final a<FeatureManager> featureFlagsProvider;
    public final a<ModulePermissions> reminderStoreProvider;
    public final a<VisitReminder> visitReminderProvider;
    public final a<ApplicationSettings> applicationSettingsProvider;

    public LoginPresenterFactory(a<LoginManager> loginServiceProvider, a<SessionUserPrefs> userSessionProvider,
                                 a<Navigator> departmentsRepositoryProvider, a<DataManager> dataManagerProvider,
                                 a<MainThreadHandler> settingsStoreProvider, a<ServerActions> deviceStoreProvider,
                                 a<BatteryScanTrigger> connectionStoreProvider, a<FeatureManager> featureFlagsProvider,
                                 a<ModulePermissions> reminderStoreProvider, a<VisitReminder> visitReminderProvider,
                                 final a<ApplicationSettings> applicationSettingsProvider)
    {
        this.loginServiceProvider = loginServiceProvider;
        this.userSessionProvider = userSessionProvider;
        this.departmentsRepositoryProvider = departmentsRepositoryProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.deviceStoreProvider = deviceStoreProvider;
        this.connectionStoreProvider = connectionStoreProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.reminderStoreProvider = reminderStoreProvider;
        this.visitReminderProvider = visitReminderProvider;
        this.applicationSettingsProvider = applicationSettingsProvider;
    }

    /**
     * Declared to return Object, but the value is always a new LoginPresenter2. The providers are
     * called in argument order, so if one throws, the providers after it are not called and no
     * presenter is built.
     */
    @Override
    public Object get()
    {
        return new LoginPresenter2(loginServiceProvider.get(), userSessionProvider.get(), departmentsRepositoryProvider.get(),
                dataManagerProvider.get(), settingsStoreProvider.get(), deviceStoreProvider.get(),
                connectionStoreProvider.get(), featureFlagsProvider.get(), reminderStoreProvider.get(),
                visitReminderProvider.get(), applicationSettingsProvider.get());
    }
}
