/*
 * Receives the reason picker's result for one presence. Cancel only dismisses the reason UI; a
 * confirm with a non-empty value posts finishPresence to the presenter's handler, passing the
 * stored acknowledge method name as the reason, and then dismisses.
 */
package app.obrevia;

import android.os.Handler;
import android.text.TextUtils;

import app.ui.dialogs.ReasonPickerDialog;

import se.dravavia.utforarapp.data.models.Presence;

public class PresenceScanCallback implements ReasonPickerDialog.ReasonPickerListener {
	public final ObreViaPresenterImpl presenter;
	public final Presence presence;
	public final String reason;

	public PresenceScanCallback(
		ObreViaPresenterImpl presenter,
		Presence presence,
		String reason) {
		this.presenter = presenter;
		this.presence = presence;
		this.reason = reason;
	}

	@Override public void onCancel() {
		presenter.interactor.onAlarmReasonDismissed(null);
	}

	@Override public void onConfirm(String value, String reason) {
		// With an empty value nothing runs, and the reason UI is not dismissed from here.
		if (!TextUtils.isEmpty(value)) {
			Handler handler = presenter.handler;
			handler.post(() -> {
				presenter.finishPresence(presence, value, this.reason);
				presenter.interactor.onAlarmReasonDismissed(null);
			});
		}
	}
}
