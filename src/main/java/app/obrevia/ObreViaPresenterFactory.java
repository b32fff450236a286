/*
 * Supplies ObreViaPresenterImpl instances from nine stored dependency sources, one for each
 * constructor parameter of the presenter. The fields are final and set only in the constructor, so
 * the sources cannot be swapped after the factory is built.
 */
package app.obrevia;

import f.a.b_2;

import h.a.a;

import ui.navigation.Navigator;
import app.data.AlarmHandler;
import app.data.FeatureManager;
import app.data.PresenceManager;
import app.session.LoginManager;
import app.alarm2.RevokeTimerManager;
import app.beacon.BatteryScanTrigger;
import app.core.ReminderScheduler;
import app.session.SessionUserPrefs;

/**
 * Builds a new ObreViaPresenterImpl on every get(). Each dependency is pulled from its
 * provider at that moment, not when the factory is created.
 */
public final class ObreViaPresenterFactory implements b_2 {
	public final a<Navigator> interactorProvider;
	public final a<AlarmHandler> alarmManagerProvider;
	public final a<FeatureManager> alarmRepositoryProvider;
	public final a<PresenceManager> presenceManagerProvider;
	public final a<LoginManager> feedbackHelperProvider;
	public final a<RevokeTimerManager> alarmNotifierProvider;
	public final a<BatteryScanTrigger> sessionTrackerProvider;
	public final a<ReminderScheduler> reminderSenderProvider;
	public final a<SessionUserPrefs> settingsRepositoryProvider;

	/**
	 * Each parameter is stored unchanged in the field of the same name.
	 */
	public ObreViaPresenterFactory(
		a<Navigator> interactorProvider,
		a<AlarmHandler> alarmManagerProvider,
		a<FeatureManager> alarmRepositoryProvider,
		a<PresenceManager> presenceManagerProvider,
		a<LoginManager> feedbackHelperProvider,
		a<RevokeTimerManager> alarmNotifierProvider,
		a<BatteryScanTrigger> sessionTrackerProvider,
		a<ReminderScheduler> reminderSenderProvider,
		a<SessionUserPrefs> settingsRepositoryProvider) {
		this.interactorProvider = interactorProvider;
		this.alarmManagerProvider = alarmManagerProvider;
		this.alarmRepositoryProvider = alarmRepositoryProvider;
		this.presenceManagerProvider = presenceManagerProvider;
		this.feedbackHelperProvider = feedbackHelperProvider;
		this.alarmNotifierProvider = alarmNotifierProvider;
		this.sessionTrackerProvider = sessionTrackerProvider;
		this.reminderSenderProvider = reminderSenderProvider;
		this.settingsRepositoryProvider = settingsRepositoryProvider;
	}

	/**
	 * Arguments are passed by position, so their order must follow ObreViaPresenterImpl's
	 * constructor (Navigator, AlarmHandler, FeatureManager, PresenceManager, LoginManager,
	 * RevokeTimerManager, BatteryScanTrigger, ReminderScheduler, SessionUserPrefs) rather than the
	 * field names; alarmRepositoryProvider, for example, feeds the FeatureManager parameter. The
	 * result is returned as Object, so callers cast it.
	 */
	@Override
	public Object get() {
		return new ObreViaPresenterImpl(
			this.interactorProvider.get(),
			this.alarmManagerProvider.get(),
			this.alarmRepositoryProvider.get(),
			this.presenceManagerProvider.get(),
			this.feedbackHelperProvider.get(),
			this.alarmNotifierProvider.get(),
			this.sessionTrackerProvider.get(),
			this.reminderSenderProvider.get(),
			this.settingsRepositoryProvider.get());
	}
}
