/*
 * Callbacks the presenter uses to report scan outcomes and to push the combined list of presences
 * and alarms, with the external app configurations, to the screen.
 */
package app.obrevia;

import java.util.List;

import app.alarm.view.BaseView;

import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;

public interface ObreViaView extends BaseView {
	void onStartPresenceInAlarm();
	void onEndPresenceInAlarm();
	void onCantStartPresence();
	void onPresenceFinished(String presence);
	void showActions(List<Object> actions, List<ExternalAppConfiguration> externalApps);
	void onPresenceScanned(String presence);
	void onCantStartMorePresence();
	void onActionsEmpty();
	void onPresenceAlreadyStarted(String presence, String tag);
}
