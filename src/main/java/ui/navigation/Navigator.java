/*
 * Declares the screen changes, dialogs and outside actions that screens can request, so callers
 * depend on this contract and not on one activity. Methods take plain ids, resource ids and
 * listeners; NavigatorImpl turns them into fragments, dialogs or intents on its host activity.
 * showAlarmReason and onAlarmReasonDismissed work as a pair: in NavigatorImpl, no further picker
 * opens until the dismiss call is made. The DialogBuilder return values hand callers a dialog that
 * is already shown.
 */
package ui.navigation;

import android.content.DialogInterface;

import java.util.List;

import app.keychain.lock.LockSearchFragment;
import app.ui.visit.Refreshable;
import app.ui.visit.VisitNameDialog;
import app.bluetooth.ConfirmationListener;
import app.bluetooth.ParameterListener;
import app.ui.dialog.DialogBuilder;
import app.ui.dialogs.ReasonPickerDialog;
import app.model.lockitem.ParameterItem;

import se.dravavia.utforarapp.data.models.HealthInformationKeyWord;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Parameter;

public interface Navigator {
    void openChatList(String colleagueId);

    /**
     * The listener receives the lock choices, and the filter limits which locks are listed;
     * openKeyChainBoth does the same with the BOTH filter and no listener.
     */
    void openKeyChainDialog(String personId, LockSearchFragment.LockSelectionListener lockSelectionListener, LockSearchFragment.LockFilter lockFilter);

    void openKeyChainBoth(String personId);

    void openRfidRegister(String personId);

    void openLockActivity(String personId);

    void openLockSettings(String personId);

    void openPersonSelection(String visitId);

    void openServiceSelection(String visitId);

    /**
     * In NavigatorImpl, message is shown under the title resource titleId when it is non-empty. Otherwise
     * only the text resource messageId is shown.
     */
    void showAlert(int titleId, String message, int messageId);

    void showAlertDialog(int titleId, int messageId, DialogInterface.OnDismissListener onDismissListener);

    void openPresence(boolean includePresence);

    void openTagReader();

    void openPatient(String patientId);

    void openLogin();

    void openLoginSettings();

    void openLssActivity();

    void openMessage(String messageId);

    void openPerson(String personId);

    void openColleague(String colleagueId);

    void openMessages();

    void openLockUpgrade(LockInfo lockInfo);

    void openOngoingLss(String shiftId, boolean autoStartStop);

    void openVisitDetails(String visitId);

    void navigateUp();

    void showMap(String address, String postcode, String town);

    void openPersonnelActivity(String personnelActivityId);

    void showCallInfo(List<String> numbers, String title);

    void makeCall(String phoneNumber);

    /**
     * NavigatorImpl ignores this call while an earlier picker is still registered, and the new
     * reasons and listener are dropped.
     */
    void showAlarmReason(List<ParameterItem> reasons, ReasonPickerDialog.ReasonPickerListener reasonPickerListener);

    void openRelayRecord(String personId, Refreshable refreshable);

    void openRelayPlayback(String personId);

    void showHealthInfo(List<HealthInformationKeyWord> list);

    void showParameters(int titleId, List<Parameter> parameters, ParameterListener parameterListener);

    void showVisitNameDialog(String visitName, List<Parameter> parameters, VisitNameDialog.VisitNameListener visitNameListener);

    void openDownloadDialog(String apkUrl, String apkVersion);

    /**
     * showConfirmDialog produces the same dialog in NavigatorImpl; includeCancel adds a third,
     * cancel button next to Yes and No.
     */
    DialogBuilder showYesNoDialog(int titleId, int messageId, boolean includeCancel, ConfirmationListener confirmationListener);

    void openLockSettingsFor(String address, String description, String personId);

    DialogBuilder showConfirmDialog(int titleId, int messageId, boolean includeCancel, ConfirmationListener confirmationListener);

    void showParameterSelection(int titleId, List<Parameter> parameters, ParameterListener parameterListener);

    void installLock(String address, String description, String personId);

    void showSettings();

    void onAlarmReasonDismissed(ReasonPickerDialog reasonPickerDialog);

    /**
     * In NavigatorImpl, a true z leaves out the change-password button, and a daysLeft of zero or
     * less shows the same-day text.
     */
    void showPasswordExpiry(int daysLeft, boolean z);

    void openColleagueApproval();

    void openApproveList();

    void openMainActivity();

    void showVisits();

    void showDoneVisits();

    /**
     * endActivity goes along with the alarm as end_activity or as finish_activity, depending on
     * whether an alarm screen is already the host.
     */
    void openAlarm(String alarmId, boolean endActivity);
}
