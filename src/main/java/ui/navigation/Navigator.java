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

/**
 * Screen and dialog transitions requested by the UI. Each implementation decides whether a target
 * becomes a fragment, a dialog or a new activity.
 */
public interface Navigator {
    void openChatList(String str);

    void openKeyChainDialog(String str, LockSearchFragment.LockSelectionListener lockSelectionListener, LockSearchFragment.LockFilter lockFilter);

    void openKeyChainBoth(String str);

    void openRfidRegister(String str);

    void openLockActivity(String str);

    void openLockSettings(String str);

    void openPersonSelection(String str);

    void openServiceSelection(String str);

    /**
     * In NavigatorImpl, str is shown under the title resource i when it is non-empty. Otherwise
     * only the text resource i2 is shown.
     */
    void showAlert(int i, String str, int i2);

    void showAlertDialog(int i, int i2, DialogInterface.OnDismissListener onDismissListener);

    void openPresence(boolean z);

    void openTagReader();

    void openPatient(String str);

    void openLogin();

    void openLoginSettings();

    void openLssActivity();

    void openMessage(String str);

    void openPerson(String str);

    void openColleague(String str);

    void openMessages();

    void openLockUpgrade(LockInfo lockInfo);

    void openOngoingLss(String str, boolean z);

    void openVisitDetails(String str);

    void navigateUp();

    void showMap(String str, String str2, String str3);

    void openPersonnelActivity(String str);

    void showCallInfo(List<String> list, String str);

    void makeCall(String str);

    void showAlarmReason(List<ParameterItem> list, ReasonPickerDialog.ReasonPickerListener reasonPickerListener);

    void openRelayRecord(String str, Refreshable refreshable);

    void openRelayPlayback(String str);

    void showHealthInfo(List<HealthInformationKeyWord> list);

    void showParameters(int i, List<Parameter> list, ParameterListener parameterListener);

    void showVisitNameDialog(String str, List<Parameter> list, VisitNameDialog.VisitNameListener visitNameListener);

    void openDownloadDialog(String str, String str2);

    /**
     * Returns the shown builder so the caller keeps a handle on the open dialog.
     */
    DialogBuilder showYesNoDialog(int i, int i2, boolean z, ConfirmationListener confirmationListener);

    void openLockSettingsFor(String str, String str2, String str3);

    DialogBuilder showConfirmDialog(int i, int i2, boolean z, ConfirmationListener confirmationListener);

    void showParameterSelection(int i, List<Parameter> list, ParameterListener parameterListener);

    void installLock(String str, String str2, String str3);

    void showSettings();

    /**
     * Lets the implementation forget its open reason picker, so that showAlarmReason can open a
     * new one.
     */
    void onAlarmReasonDismissed(ReasonPickerDialog reasonPickerDialog);

    void showPasswordExpiry(int i, boolean z);

    void openColleagueApproval();

    void openApproveList();

    void openMainActivity();

    void showVisits();

    void showDoneVisits();

    void openAlarm(String str, boolean z);
}
