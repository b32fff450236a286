/*
 * Operations the fragment calls on its presenter: scope the list to presence, start a presence,
 * open an alarm, and handle a scanned RFID value.
 */
package app.obrevia;

import android.content.Context;

import app.data.AcknowledgeMethod;
import app.alarm.presenter.BaseView;

import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.Presence;

public interface ObreViaPresenter extends BaseView<ObreViaView> {
	void setIncludePresence(boolean includePresence);
	void startPresence(final Presence presence, AcknowledgeMethod type);
	void openAlarm(Alarm alarm);
	void handleRfid(Context context, String value);
}
