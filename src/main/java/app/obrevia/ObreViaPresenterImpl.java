/*
 * Decides what a scanned RFID value does for the person it belongs to: open that person's alarm,
 * resume or refuse a paused presence, end the current presence, refuse, or start a new presence.
 * When ManageAlarmFromPresence is enabled, the person's alarms are cleared before a new presence
 * starts. Ending a presence goes through startPresence, which may first show a reason picker, and
 * then finishPresence, which rebuilds the list of presences and alarms for the view. attachView
 * sets the view, and the main-looper handler runs confirmed reasons.
 */
package app.obrevia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import g.a.z.b.a;
import app.data.realm.v1;
import app.data.realm.z2;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import app.core.ReminderScheduler;
import app.util.AppUtils;
import app.data.AcknowledgeMethod;
import app.data.AlarmHandler;
import app.data.FeatureManager;
import app.data.PresenceManager;
import app.beacon.BatteryScanTrigger;
import app.session.LoginManager;
import app.session.SessionUserPrefs;
import app.alarm2.RevokeTimerManager;
import ui.navigation.Navigator;
import app.model.lockitem.ParameterItem;
import app.alarm.view.BaseView;

import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.Presence;
import se.dravavia.utforarapp.domain.Dm80Feature;

/**
 * Builds the action list and handles RFID scans. view is null after onStart (called when the view goes), which is why
 * finishPresence checks it: that method can run from a posted callback.
 */
public class ObreViaPresenterImpl implements ObreViaPresenter {

	public final FeatureManager alarmRepository;
	public final PresenceManager presenceManager;
	public final AlarmHandler alarmManager;
	public ObreViaView view;
	public Navigator interactor;
	public final Handler handler;
	public final LoginManager feedbackHelper;
	public final RevokeTimerManager alarmNotifier;
	public final BatteryScanTrigger sessionTracker;
	public final ReminderScheduler reminderSender;
	public final SessionUserPrefs settingsRepository;
	public boolean includePresence;

	public ObreViaPresenterImpl(
		Navigator interactor,
		AlarmHandler alarmManager,
		FeatureManager alarmRepository,
		PresenceManager presenceManager,
		LoginManager feedbackHelper,
		RevokeTimerManager alarmNotifier,
		BatteryScanTrigger sessionTracker,
		ReminderScheduler reminderSender,
		SessionUserPrefs settingsRepository) {
		this.interactor = interactor;
		this.alarmRepository = alarmRepository;
		this.alarmManager = alarmManager;
		this.presenceManager = presenceManager;
		// Bound to the main looper, so work posted by PresenceScanCallback runs on the UI thread
		// whatever thread confirms the reason.
		this.handler = new Handler(Looper.getMainLooper());
		this.feedbackHelper = feedbackHelper;
		this.alarmNotifier = alarmNotifier;
		this.sessionTracker = sessionTracker;
		this.reminderSender = reminderSender;
		this.settingsRepository = settingsRepository;
	}

	@Override public void setIncludePresence(boolean includePresence) {
		this.includePresence = includePresence;
	}

	@Override public void onStart() {
		this.view = null;
	}

	@Override public void onStop() {

	}

	@Override public void handleRfid(Context context, String value) {
		AcknowledgeMethod acknowledgeMethod = AcknowledgeMethod.RFID;
		// An unknown tag finds no person, and the scan is then dropped without any view callback.
		Person person = presenceManager.dataManager.getPersonByRfidInDepartment(value);

		if (person != null) {
			Presence latestPresence = presenceManager.getLatestPresence();
			Presence pausedPresence = presenceManager.getPausedPresence();
			Alarm alarm = this.alarmManager.dataManager.findOngoingAlarmPresence(
				person.getAlarmCode());

			// True means a new presence should start for this person. The branches below are tried
			// in order, the first match wins, and every branch except the last clears the flag.
			// For example, with an alarm code, no ongoing alarm, no paused presence, a free slot,
			// no alarm presences and a latest presence on another tag, the last branch pauses that
			// presence with 3 and a new presence still starts.
			boolean tagAssignFlag = true;

			if (TextUtils.isEmpty(person.getAlarmCode())) {
				tagAssignFlag = false;
				view.onCantStartPresence();
			} else if (alarm != null) {
				tagAssignFlag = false;
				interactor.openAlarm(alarm.getID(), false);
				view.onEndPresenceInAlarm();
			} else if (pausedPresence != null && pausedPresence.getTagId().equals(value)) {
				if (latestPresence == null) {
					startPresence(pausedPresence, acknowledgeMethod);
				} else {
					tagAssignFlag = false;
					view.onPresenceAlreadyStarted(pausedPresence.getPresence(),
						AppUtils.formatDateTime(pausedPresence.getPresenceStartTime()).trim());
				}

				tagAssignFlag = false;
			} else if (latestPresence != null && latestPresence.getTagId().equals(value)) {
				tagAssignFlag = false;
				startPresence(latestPresence, acknowledgeMethod);
			} else if (!this.presenceManager.hasFreeSlot()) {
				tagAssignFlag = false;
				view.onCantStartMorePresence();
			} else if (latestPresence != null
				&& (pausedPresence != null
				|| this.presenceManager.getAlarmPresenceCount() != 0L)) {
				tagAssignFlag = false;
			} else if (latestPresence != null) {
				this.presenceManager.pausePresence(latestPresence, 3);
			}

			if (tagAssignFlag) {
				// Before the new presence, revoke timers are cancelled for the person's incoming
				// alarms, and each outgoing alarm is accepted, with acknowledgeAlarm run on the
				// result.
				boolean enabled = alarmRepository.isDm80FeatureEnabled(Dm80Feature.ManageAlarmFromPresence);

				if (enabled) {
					this.feedbackHelper.ensureAlarmServices();
					z2<Alarm> alarms = this.alarmManager.observeIncomingAlarms(
						person.getID());

					for (Alarm alarm2 : alarms) {
						this.alarmNotifier.cancelRevokeTimer(context, alarm2.getID());
					}

					AlarmHandler alarmHandler = this.alarmManager;
					String personId = person.getID();
					z2<Alarm> alarms2 = alarmHandler.dataManager.getOutgoingAlarmsForPerson(
						personId);
					for (Alarm alarm2 : alarms2) {
						alarmHandler.actionDispatcher.acceptAlarm(alarm2, true)
							.A(ack -> alarmHandler.acknowledgeAlarm(alarm2, ack),
								a.e_3,
								a.c,
								a.d);
					}

					// A second pass over the same outgoing alarms ends each one, stamped now, with
					// the RFID method.
					for (Alarm alarm2 : alarms2) {
						this.alarmManager.endAlarm(alarm2, new Date(), acknowledgeMethod);
					}
				}

				Alarm ongoingAlarm = this.alarmManager.dataManager.findOngoingAlarm(
					person.getAlarmCode());
				boolean needsPresence =
					ongoingAlarm != null && this.alarmManager.needsPresence(ongoingAlarm);

				// The presence is skipped only when the ongoing alarm needs presence and
				// ManageAlarmFromPresence is off. needsPresence can only be true with a non-null
				// ongoingAlarm, so the else branch can use it.
				boolean skipPresenceStart = needsPresence
					&& !alarmRepository.isDm80FeatureEnabled(Dm80Feature.ManageAlarmFromPresence);
				if (!skipPresenceStart) {
					this.view.onPresenceScanned(person.getName());

					// The returned instance id keys the finish reminder, which is scheduled only
					// with FinishPresenceReminder enabled.
					String instanceId = presenceManager.startPresence(person, value, acknowledgeMethod);
					if (this.alarmRepository.isDm80FeatureEnabled(Dm80Feature.FinishPresenceReminder)) {
						this.reminderSender.scheduleFinishPresence(instanceId, null);
					}
				} else {
					this.interactor.openAlarm(ongoingAlarm.getID(), false);
					this.view.onStartPresenceInAlarm();
				}

				// Runs whether the presence started or the alarm was opened.
				this.sessionTracker.triggerBatteryScan();
			}
		}
	}

	@Override public void attachView(ObreViaView view) {
		this.view = (ObreViaView) view;
	}

	@Override public void startPresence(Presence presence, AcknowledgeMethod acknowledgeMethod) {
		boolean enabled = alarmRepository.isDm80FeatureEnabled(Dm80Feature.PresenceReason);

		// The reason picker appears only when reasons apply (PresenceReason enabled, or the person
		// has outgoing alarms) and at least one parameter exists. For example, with the feature
		// off, outgoing alarms and zero parameters, the presence finishes at once with a null
		// value.
		if ((enabled || this.alarmManager.hasOutgoingAlarms(presence.getPersonId()))
			&& loadParameters().size() > 0) {
			String ack = acknowledgeMethod.name();
			List<ParameterItem> parameters = loadParameters();
			interactor.showAlarmReason(parameters,
				new PresenceScanCallback(this, presence, ack));
		} else {
			this.finishPresence(presence, null, acknowledgeMethod.name());
		}
	}

	/**
	 * Wraps each reason parameter, in the order getReasonParameters returns them.
	 */
	public final List<ParameterItem> loadParameters() {
		LinkedList<ParameterItem> result = new LinkedList<>();
		List<Parameter> observeReasonParameters = this.alarmManager.getReasonParameters();
		for (Parameter parameter : observeReasonParameters) {
			result.add(new ParameterItem(parameter));
		}
		return result;
	}

	@Override public void openAlarm(Alarm alarm) {
		// includePresence decides the second argument: true passes false.
		this.interactor.openAlarm(alarm.getID(), !this.includePresence);
	}

	/**
	 * Order is active presences, then the paused presence, then alarms; for example, 2 presences,
	 * 1 paused and 3 alarms give 6 items, with the paused one at index 2.
	 */
	public final List<Object> buildActionList() {
		List<Object> result = new ArrayList<>();
		if (includePresence) {
			List<Presence> presences = presenceManager.getPresenceList();
			if (!presences.isEmpty()) {
				result.addAll(presences);
			}

			Presence pausedPresence = presenceManager.getPausedPresence();
			if (pausedPresence != null) {
				result.add(pausedPresence);
			}
		}

		List<Alarm> alarms = alarmManager.getAlarms();
		if (!alarms.isEmpty()) {
			result.addAll(alarms);
		}

		return result;
	}

	/**
	 * value is the picked reason, or null when no picker ran, and reason is the acknowledge method
	 * name. value is stored only with PresenceReason enabled. The view checks are there because
	 * this can run from a posted callback.
	 */
	public final void finishPresence(Presence presence, String value, String reason) {
		String reason2 =
			this.alarmRepository.isDm80FeatureEnabled(Dm80Feature.PresenceReason) ? value : null;
		this.presenceManager.stopPresence(presence, reason2, reason);

		if (this.alarmRepository.isDm80FeatureEnabled(Dm80Feature.ManageAlarmFromPresence)) {
			this.alarmManager.endOutgoingAlarms(presence.getPersonId(), value);
		}

		if (this.view != null) {
			this.view.onPresenceFinished(presence.getPresence());
		}

		Presence pausedPresence = this.presenceManager.getPausedPresence();
		if (pausedPresence != null) {
			// After a stop, any paused presence gets pausePresence with 0.
			this.presenceManager.pausePresence(pausedPresence, 0);

		}

		if (this.view != null) {
			// onActionsEmpty follows the refreshed list, so the screen can close once nothing is
			// left.
			this.view.showActions(buildActionList(),
				this.settingsRepository.getExternalAppConfigurations());
			this.view.onActionsEmpty();
		}
	}

	@Override public void detachView() {
		// Pushes a freshly built list and the external app configurations to the view, then lets
		// it close when empty.
		List<Object> actionList = buildActionList();
		this.view.showActions(actionList,
			this.settingsRepository.getExternalAppConfigurations());
		this.view.onActionsEmpty();
	}
}
