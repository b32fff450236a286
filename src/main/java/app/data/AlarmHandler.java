/*
 * Carries a person's alarms through acceptance and ending. It reads alarm collections from
 * DataManager, writes status, acknowledgement, state and presence time back through it, and
 * reports to the server through ServerActions. endAlarm is the common closing path: callers use it
 * directly, and endOutgoingAlarms calls it for each outgoing alarm. needsPresence and needsReason
 * decide whether a presence stop and a stored reason are added to that path.
 */
package app.data;

import android.annotation.SuppressLint;

import app.alarm.NotificationHelper;
import app.alarm.service.ServerActions;

import g.a.n_2;
import g.a.z.b.a;
import app.data.realm.z2;

import app.util.m_2;

import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.AlarmState;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.models.Person;

public class AlarmHandler {
	public final ServerActions actionDispatcher;
	/**
	 * Holds the same object as actionDispatcher, since both are assigned from one constructor
	 * argument.
	 */
	public final ServerActions serverActions;
	public final FeatureManager featureManager;
	public final NotificationHelper eventLogger;
	public final ApplicationSettings settings;
	public DataManager dataManager;
	public ModulePermissions modules;


	public AlarmHandler(DataManager dataManager, ModulePermissions modules, ServerActions actionDispatcher, FeatureManager featureManager, NotificationHelper eventLogger, ApplicationSettings settings) {
		this.dataManager = dataManager;
		this.modules = modules;
		this.actionDispatcher = actionDispatcher;
		this.serverActions = actionDispatcher;
		this.featureManager = featureManager;
		this.eventLogger = eventLogger;
		this.settings = settings;
	}

	/**
	 * Each alarm gets its own acceptAlarm subscription, and the result is not kept. The same
	 * collection is returned while those calls are still outstanding.
	 */
	@SuppressLint("CheckResult")
	public z2<Alarm> observeIncomingAlarms(String personId) {
		z2<Alarm> incomingAlarms = dataManager.getIncomingAlarmsForPerson(personId);
		for (Alarm alarm : incomingAlarms) {
			actionDispatcher.acceptAlarm(alarm, true).A((o) -> {
						// The status is read when the item arrives, not when the loop ran. An
						// alarm that has moved past Assigned by then is not overwritten.
						if (alarm.getStatus() == AlarmStatus.Assigned)
							dataManager.saveAlarmStatus(alarm, AlarmStatus.AcceptedByPresence);
					}, a.e_3,
					a.c,
					a.d);
		}
		return incomingAlarms;
	}

	/**
	 * Changes local status only; no server call is made for these alarms.
	 */
	public void acceptMonitoredAlarms(String personId) {
		z2<Alarm> monitoredAlarms = dataManager.getMonitoredAlarmsForPerson(personId);
		for (Alarm alarm : monitoredAlarms) {
			dataManager.saveAlarmStatus(alarm, AlarmStatus.AcceptedByPresence);
		}
	}

	/**
	 * Unlike endAlarm, this writes only status and acknowledgement. It sets no ACKNOWLEDGE state,
	 * does no presence stop and sends nothing to the server.
	 */
	public void completeAlarm(Alarm alarm, Date acknowledgeDate, AcknowledgeMethod acknowledgeMethod) {
		dataManager.saveAlarmStatus(alarm, AlarmStatus.Completed);
		dataManager.saveAlarmAcknowledge(alarm, acknowledgeDate, acknowledgeMethod);
	}

	public void endOutgoingAlarms(String personId, String reasonId) {
		z2<Alarm> outgoingAlarms = dataManager.getOutgoingAlarmsForPerson(personId);
		for (Alarm alarm : outgoingAlarms) {
			// The reason is stored before endAlarm runs, because endAlarm passes
			// alarm.getReasonId() to stopPresence.
			if (needsReason(alarm))
				dataManager.saveAlarmReason(alarm, reasonId);

			endAlarm(alarm, new Date(), AcknowledgeMethod.RFID);
		}
	}

	public List<Parameter> getReasonParameters() {
		// Whether this list is empty decides needsReason for every alarm.
		return dataManager.getTesList("ALARM_REASON");
	}

	public z2<Alarm> getAlarms() {
		return dataManager.getAlarms(AlarmStatus.Monitored, AlarmStatus.Assigned);
	}

	/**
	 * Only an Assigned alarm moves to ACKNOWLEDGE; alarms in any other status are left unchanged.
	 */
	public void acknowledgeAlarm(Alarm alarm, Object o) throws Exception {
		if (alarm.getStatus() == AlarmStatus.Assigned)
			dataManager.saveAlarmState(alarm, AlarmState.ACKNOWLEDGE);
	}

	public void sendCallEnded(String alarmId) {
		Alarm alarm = dataManager.getAlarm(alarmId);
		actionDispatcher.sendCallEnded(alarm);
	}

	public n_2<ResponseBody> forwardAlarm(Alarm alarm, String timestamp, String reason) {
		return actionDispatcher.forwardAlarm(alarm, timestamp, reason);
	}

	public void endAlarm(Alarm alarm, Date acknowledgeDate, AcknowledgeMethod acknowledgeMethod) {
		// The presence stop is skipped when the alarm has no person, even if needsPresence is
		// true. The stored presence time is "now", while the server receives acknowledgeDate.
		if (needsPresence(alarm) && alarm.getPerson() != null) {
			actionDispatcher.stopPresence(alarm.getPerson().getID(), alarm.getTimePresence(), alarm.getPresenceVerification(), alarm.getCode(), alarm.getID(), acknowledgeDate, acknowledgeMethod.toString(), alarm.getReasonId(), alarm.getPersonNameOrCode());
			dataManager.saveAlarmPresenceTime(alarm, new Date(), acknowledgeMethod);
		}
		// The local writes come before sendEndAlarm, so the alarm is already Completed locally
		// whatever the send does.
		dataManager.saveAlarmStatus(alarm, AlarmStatus.Completed);
		dataManager.saveAlarmAcknowledge(alarm, acknowledgeDate, acknowledgeMethod);
		dataManager.saveAlarmState(alarm, AlarmState.ACKNOWLEDGE);
		actionDispatcher.sendEndAlarm(alarm, acknowledgeMethod);
	}

	/**
	 * Returns true only if some outgoing alarm needs a reason. An empty collection, or alarms that
	 * need none, give false.
	 */
	public boolean hasOutgoingAlarms(String personId) {
		z2<Alarm> outgoingAlarms = dataManager.getOutgoingAlarmsForPerson(personId);
		for (Alarm alarm : outgoingAlarms) {
			if (needsReason(alarm))
				return true;
		}
		return false;
	}


	/**
	 * All three must hold: the ActionReg module, the alarm's flag, and at least one service from
	 * DataManager.
	 */
	public boolean isActionAvailable(Alarm alarm) {
		return modules.hasModule(Module.ActionReg)
				&& alarm.isRequiresAction()
				&& dataManager.getServices().size() > 0;
	}


	public boolean needsPresence(Alarm alarm) {
		if (alarm.isRequiresPresence()) {
			// In PNC mode presence is always required.
			if (settings.isPncMode()) return true;
			else {
				Person person = alarm.getPerson();
				if (person == null) return false;
				// Returns false only when m_2.O holds for both the first and the second RFID value
				// of the person; otherwise presence is required.
				return !(m_2.O(person.getRFID()) && m_2.O(person.getRFIDSecond()));
			}
		}
		return false;
	}

	public boolean needsReason(Alarm alarm) {
		// Is false whenever the ALARM_REASON list is empty, even for alarms flagged as requiring a
		// reason.
		return alarm.isRequiresReason() && getReasonParameters().size() > 0;
	}
}
