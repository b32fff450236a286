/*
 * Receives the outcome of the presence reason picker: a confirmed, non-empty code records the
 * presence through the presenter's main-thread handler, and both confirm and cancel report the
 * dismissal to the presenter's navigator.
 */
package app.alarms.presenter;

import android.text.TextUtils;

import app.ui.dialogs.ReasonPickerDialog;

import se.dravavia.utforarapp.data.models.Presence;

/**
 * Callback if presence reasons are required
 */
public class PresenceReasonCallback implements ReasonPickerDialog.ReasonPickerListener
{
  public final Presence presence;
  public final AlarmListPresenter presenter;
  /**
   * Holds the acknowledge method name handed over by handlePresenceTag and is passed on as the ack
   * argument, while the picked code becomes the reason.
   */
  public final String reason;

  public PresenceReasonCallback(final AlarmListPresenter presenter, final Presence presence, final String reason)
  {
    this.presenter = presenter;
    this.presence = presence;
    this.reason = reason;
  }

  @Override
  public void onCancel()
  {
    presenter.alarmService.onAlarmReasonDismissed(null);
  }

  @Override
  public void onConfirm(final String code, final String text)
  {
    // A null or empty code records nothing, and the presence keeps running.
    if(!TextUtils.isEmpty(code))
    {
      presenter.mainHandler.post(() -> AlarmListPresenter.recordPresenceOn(presenter, presence, code, reason));
    }

    presenter.alarmService.onAlarmReasonDismissed(null);
  }
}
