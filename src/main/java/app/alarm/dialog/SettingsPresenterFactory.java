/*
 * Dagger factory that builds a SettingsPresenter from seven providers. Each get() asks every
 * provider for a value and constructs a new presenter, so whether the dependencies are shared
 * depends on the providers. sessionProvider supplies the Navigator argument.
 */
package app.alarm.dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ui.navigation.Navigator;
import app.session.SessionUserPrefs;
import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
    /**
     * The providers themselves are held, not their values, so nothing is resolved until get()
     * runs.
     */
    public final Provider<ApplicationSettings> settingsProvider;

    public final Provider<Navigator> sessionProvider;

    public final Provider<SessionUserPrefs> userInfoProvider;

    public final Provider<ModulePermissions> moduleAccessProvider;

    public final Provider<DataManager> dataManagerProvider;

    public final Provider<ServerActions> alarmServiceProvider;

    public final Provider<FeatureManager> featureTogglesProvider;

    public SettingsPresenterFactory(Provider<ApplicationSettings> settingsProvider,
                                    Provider<Navigator> sessionProvider,
                                    Provider<SessionUserPrefs> userInfoProvider,
                                    Provider<ModulePermissions> moduleAccessProvider,
                                    Provider<DataManager> dataManagerProvider,
                                    Provider<ServerActions> alarmServiceProvider,
                                    Provider<FeatureManager> featureTogglesProvider) {
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.userInfoProvider = userInfoProvider;
        this.moduleAccessProvider = moduleAccessProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.alarmServiceProvider = alarmServiceProvider;
        this.featureTogglesProvider = featureTogglesProvider;
    }

    @Override
    public SettingsPresenter get() {
        // The argument order must match the SettingsPresenter constructor: settings, navigator,
        // user info, module access, data manager, alarm service, feature toggles.
        return new SettingsPresenter(settingsProvider.get(),
                sessionProvider.get(),
                userInfoProvider.get(),
                moduleAccessProvider.get(),
                dataManagerProvider.get(),
                alarmServiceProvider.get(),
                featureTogglesProvider.get());
    }
}
