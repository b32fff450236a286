/*
 * Dagger factory for the main presenter, holding eighteen providers. get() pulls one value from
 * each provider and passes them to a MainPresenterImpl constructor. The Context provider must hand
 * out the TESApp application object, because get() casts its value to that type.
 */
package alarm.ui;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.ReminderScheduler;
import app.data.AlarmHandler;
import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.data.PresenceManager;
import app.data.ServiceGrouper;
import app.alarm2.RevokeTimerManager;
import app.beacon.BatteryScanTrigger;
import ui.navigation.Navigator;
import app.session.LoginManager;
import app.session.SessionUserPrefs;
import app.alarm.service.InitialDataLoader;
import app.bluetooth.MainThreadHandler;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;

/**
 * Factory that builds a new alarm presenter (MainPresenterImpl) on each get(). It stores providers rather than
 * instances, so every dependency is resolved when get() runs, not when this factory is created.
 */
public final class PresenterProvider implements Factory {
    public final Provider<Navigator> navigatorProvider;
    public final Provider<ModulePermissions> modulePermissionsProvider;
    public final Provider<TelephonyManager> telephonyManagerProvider;
    public final Provider<AlarmHandler> alarmHandlerProvider;
    public final Provider<MainThreadHandler> mainThreadHandlerProvider;
    public final Provider<ServiceGrouper> serviceGrouperProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<FeatureManager> featureManagerProvider;
    public final Provider<BatteryScanTrigger> batteryScanTriggerProvider;
    public final Provider<PresenceManager> presenceManagerProvider;
    public final Provider<LoginManager> loginManagerProvider;
    public final Provider<SessionUserPrefs> sessionUserPrefsProvider;
    public final Provider<InitialDataLoader> initialDataLoaderProvider;
    /**
     * Despite its name, this provider yields the AlarmController from app.alarm2. It is separate
     * from the AlarmHandler provider above and fills a different constructor slot.
     */
    public final Provider<app.alarm2.AlarmController> serviceAlarmHandlerProvider;
    public final Provider<ReminderScheduler> reminderSchedulerProvider;
    public final Provider<RevokeTimerManager> revokeTimerManagerProvider;
    /**
     * Typed as Context, but get() casts its value to TESApp. Binding any other Context here
     * compiles, yet fails with ClassCastException each time a presenter is built.
     */
    public final Provider<Context> contextProvider;
    public final Provider<ApplicationSettings> applicationSettingsProvider;

    /**
     * Only stores the providers and checks none of them. A null provider goes unnoticed until
     * get() calls it, and then throws NullPointerException. The parameter order matters only for
     * whoever calls this constructor. Swapping two providers of the same type here would silently
     * feed the wrong value into the presenter.
     */
    public PresenterProvider(Provider<Navigator> navigatorProvider, Provider<ModulePermissions> modulePermissionsProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<AlarmHandler> alarmHandlerProvider, Provider<MainThreadHandler> mainThreadHandlerProvider, Provider<ServiceGrouper> serviceGrouperProvider, Provider<DataManager> dataManagerProvider, Provider<FeatureManager> featureManagerProvider, Provider<BatteryScanTrigger> batteryScanTriggerProvider, Provider<PresenceManager> presenceManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<SessionUserPrefs> sessionUserPrefsProvider, Provider<InitialDataLoader> initialDataLoaderProvider, Provider<app.alarm2.AlarmController> serviceAlarmHandlerProvider, Provider<ReminderScheduler> reminderSchedulerProvider, Provider<RevokeTimerManager> revokeTimerManagerProvider, Provider<Context> contextProvider, Provider<ApplicationSettings> applicationSettingsProvider) {
        this.navigatorProvider = navigatorProvider;
        this.modulePermissionsProvider = modulePermissionsProvider;
        this.telephonyManagerProvider = telephonyManagerProvider;
        this.alarmHandlerProvider = alarmHandlerProvider;
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.serviceGrouperProvider = serviceGrouperProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.batteryScanTriggerProvider = batteryScanTriggerProvider;
        this.presenceManagerProvider = presenceManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.sessionUserPrefsProvider = sessionUserPrefsProvider;
        this.initialDataLoaderProvider = initialDataLoaderProvider;
        this.serviceAlarmHandlerProvider = serviceAlarmHandlerProvider;
        this.reminderSchedulerProvider = reminderSchedulerProvider;
        this.revokeTimerManagerProvider = revokeTimerManagerProvider;
        this.contextProvider = contextProvider;
        this.applicationSettingsProvider = applicationSettingsProvider;
    }

    /**
     * A provider that throws while resolving its value makes the whole get() call fail. No partly
     * built presenter is returned. Callers wanting one shared presenter must scope this factory
     * themselves.
     */
    @Override
    public Object get() {
        // Arguments follow the MainPresenterImpl constructor order exactly. Each call asks every
        // provider again and returns a fresh presenter. Whether the dependencies themselves are
        // shared depends on how each provider is bound.
        return new app.ui.main.MainPresenterImpl(this.navigatorProvider.get(), this.modulePermissionsProvider.get(), this.telephonyManagerProvider.get(), this.alarmHandlerProvider.get(), this.mainThreadHandlerProvider.get(), this.serviceGrouperProvider.get(), this.dataManagerProvider.get(), this.featureManagerProvider.get(), this.batteryScanTriggerProvider.get(), this.presenceManagerProvider.get(), this.loginManagerProvider.get(), this.sessionUserPrefsProvider.get(), this.initialDataLoaderProvider.get(), this.serviceAlarmHandlerProvider.get(), this.reminderSchedulerProvider.get(), this.revokeTimerManagerProvider.get(), (se.dravavia.utforarapp.TESApp) this.contextProvider.get(), this.applicationSettingsProvider.get());
    }
}
