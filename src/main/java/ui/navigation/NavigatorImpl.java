/*
 * Carries out each Navigator request on one host BaseActivity, mostly in one of these ways: a
 * fragment through showFragment or replaceFragment, a dialog fragment through showDialogFragment,
 * a DialogBuilder dialog built and shown on the spot, or an intent started from the activity.
 * Arguments reach fragments as Bundle string and boolean keys, such as person_id, visit_id and
 * approve_mode, which each target fragment must read under the same names. Listeners that cannot
 * go into a Bundle are set on fragment fields or, for relay recording, on a static field. The only
 * state kept here is alarmReasonDialog, which, together with onAlarmReasonDismissed, stops a
 * second alarm reason picker from opening over the first. Several methods only forward to another
 * one.
 */
package ui.navigation;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.util.m_2;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import app.ui.base.BaseActivity;
import app.domain.lock.ActivityNavigator;
import alarm.ui.AlarmFragment;
import o.a.b.o.chat.ChatFragment;
import ui.lockinstall.LockInstallFragment;
import app.keychain.lock.LockSearchFragment;
import app.keychain.setup.LockSettingsFragment;
import app.login.DownloadAppDialog;
import app.login.LoginFragment;
import app.login.LoginSettingsFragment;
import app.ui.lss.LssWorkShiftFragment;
import app.presenter.schedule.TimelineTabFragment;
import app.presenter.schedule.HistoryMembersInjector;
import app.presenter.schedule.ColleagueFragment;
import app.presenter.schedule.PatientFragment;
import app.message.view.MessageListFragment;
import app.message.view.MessageDialogFragment;
import app.obrevia.ObreViaFragment;
import app.person.view.PersonInfoFragment;
import app.person.view.HealthInformationAdapter;
import app.person.view.RfidRegistrationFragment;
import app.service.selection.ServiceSelectionFragment;
import app.alarm.dialog.TagReaderFragment;
import app.visit.edit.PersonSelectionFragment;
import app.ui.visit.VisitFragment;
import app.ui.visit.Refreshable;
import app.ui.visit.RelayPlaybackDialog;
import app.ui.visit.RelayRecordFragment;
import app.ui.visit.VisitNameDialog;
import app.activity.PersonnelActivityFragment;
import app.ui.dialog.DialogBuilder;
import app.model.lockitem.OptionItem;
import app.model.lockitem.ParameterItem;
import app.ui.dialogs.ReasonPickerDialog;
import app.bluetooth.ParameterListener;
import app.bluetooth.ConfirmationListener;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.AlarmActivity;
import se.dravavia.utforarapp.activities.ChangePasswordActivity;
import se.dravavia.utforarapp.activities.LockActivity;
import se.dravavia.utforarapp.activities.LssActivity;
import se.dravavia.utforarapp.data.models.HealthInformationKeyWord;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Parameter;
import timber.log.Timber;

public class NavigatorImpl implements Navigator {
    /**
     * Host activity: every fragment, dialog, resource lookup and intent in this class goes through
     * it.
     */
    public BaseActivity activity;
    /**
     * Non-null from the moment showAlarmReason opens a picker until onAlarmReasonDismissed clears
     * it; while it is set, further showAlarmReason calls do nothing.
     */
    public ReasonPickerDialog alarmReasonDialog;
    /**
     * Used only by openMainActivity, and so by showVisits and the password-expiry cancel button,
     * to return home.
     */
    public ActivityNavigator router;

    public NavigatorImpl(BaseActivity activity2, ActivityNavigator router2) {
        activity = activity2;
        router = router2;
    }


    /**
     * The colleague id goes to ChatFragment.newInstance instead of a Bundle built here, and the
     * result is shown as a normal fragment.
     */
    @Override
    public void openChatList(String colleagueId) {
        Timber.i("Navigate to Chat List for %s", colleagueId);
        activity.showFragment(ChatFragment.newInstance(colleagueId));
    }

    /**
     * Only person_id goes into the arguments, so the listener and filter are set directly on the
     * fragment's fields before it is shown as a dialog.
     */
    @Override
    public void openKeyChainDialog(String personId, LockSearchFragment.LockSelectionListener lockSelectionListener, LockSearchFragment.LockFilter lockFilter) {
        Timber.i("Navigate to KeyChain Dialog %s", personId);
        LockSearchFragment lockSearchFragment = new LockSearchFragment();
        lockSearchFragment.listener2 = lockSelectionListener;
        lockSearchFragment.filterMode = lockFilter;
        Bundle bundle = new Bundle();
        bundle.putString("person_id", personId);
        lockSearchFragment.setArguments(bundle);
        activity.showDialogFragment(lockSearchFragment);
    }

    /**
     * Opens RFID registration as a dialog fragment, with the person's id under person_id.
     */
    @Override
    public void openRfidRegister(String personId) {
        Timber.i("Navigate to Register RFID dialog %s", personId);
        DialogFragment fragment = new RfidRegistrationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("person_id", personId);
        fragment.setArguments(bundle);
        activity.showDialogFragment(fragment);
    }

    /**
     * Starts LockActivity for the person through BaseActivity's helper; openLockSettings takes
     * this same path when the host is not a LockActivity.
     */
    @Override
    public void openLockActivity(String personId) {
        Timber.i("Navigate to Lock Activity %s", personId);
        BaseActivity.startActivityWithPerson(activity, LockActivity.class, personId);
    }

    /**
     * A non-empty message is shown under titleId with a single OK button. A null or empty one
     * falls back to the simple text dialog for messageId, and titleId is then unused.
     */
    @Override
    public void showAlert(int titleId, String message, int messageId) {
        Timber.i("Navigate to Alert");
        if (!TextUtils.isEmpty(message)) {
            DialogBuilder dialogBuilder = new DialogBuilder(activity);
            dialogBuilder.setTitle(dialogBuilder.context.getString(titleId));
            dialogBuilder.messageView.setText(message);
            dialogBuilder.messageScroll.setVisibility(View.VISIBLE);
            dialogBuilder.setCancelButton(R.string.ok, null);
            dialogBuilder.show();
        } else {
            activity.showSimpleTextDialog(messageId);
        }
    }

    /**
     * Shows ObreViaFragment as a normal fragment, passing include_presence through unchanged.
     */
    @Override
    public void openPresence(boolean includePresence) {
        DialogFragment fragment = new ObreViaFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("include_presence", includePresence);
        fragment.setArguments(bundle);
        activity.showFragment(fragment);
    }

    @Override
    public void openTagReader() {
        Timber.i("Navigate to Tag Reader");
        activity.showDialogFragment(new TagReaderFragment());
    }

    /**
     * Sets approve_mode to false, the same key that openApproveList and openColleagueApproval set
     * to true, so the patient fragment gets the non-approval value.
     */
    @Override
    public void openPatient(String patientId) {
        DialogFragment fragment = new PatientFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_PATIENT_ID", patientId);
        bundle.putBoolean("approve_mode", false);
        fragment.setArguments(bundle);
        activity.showFragment(fragment);
    }

    /**
     * Steps run in this order: the top back stack entry is popped, the toolbar switches to its
     * login state, and the login fragment replaces the current content instead of being stacked on
     * top.
     */
    @Override
    public void openLogin() {
        Timber.i("Navigate to Login");
        activity.getFragmentManager().popBackStack();
        activity.getToolbarController().prepareForLogin();
        activity.replaceFragment(new LoginFragment());
    }

    /**
     * Shows nothing when the activity is finishing or destroyed, and in that case
     * onDismissListener is never called, so callers waiting on it get no callback.
     */
    @Override
    public void showAlertDialog(int titleId, int messageId, DialogInterface.OnDismissListener onDismissListener) {
        Timber.i("Navigate to Alert Dialog");
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            m_2.m0(activity, titleId, messageId, onDismissListener);
        }
    }

    @Override
    public void openMessages() {
        Timber.i("Navigating to Messages");
        activity.showFragment(new MessageListFragment());
    }

    /**
     * lockInfo must be non-null because its serial number is read for the log. When
     * upgradeLockAddress returns null, no dialog opens and nothing else happens; otherwise the
     * update button passes that address and the clicked view to the activity's onDeviceClick.
     */
    @Override
    public void openLockUpgrade(LockInfo lockInfo) {
        Timber.i("Navigate to Lock Upgrade %s", lockInfo.getSerialNumber());
        String upgradeLockAddress = lockInfo.upgradeLockAddress();
        if (upgradeLockAddress != null) {
            DialogBuilder dialogBuilder = new DialogBuilder(activity);
            dialogBuilder.setTitleResource(R.string.upgrade_title);
            dialogBuilder.setMessageResource(R.string.upgrade_message);
            dialogBuilder.setCancelButton(R.string.cancel, null);
            dialogBuilder.setPrimaryButton(R.string.update_lock, view -> activity.onDeviceClick(upgradeLockAddress, view));
            dialogBuilder.show();
        }
    }

    /**
     * Same steps as openKeyChainDialog, with the BOTH filter and no selection listener.
     */
    @Override
    public void openKeyChainBoth(String personId) {
        Timber.i("Navigate to KeyChain Dialog %s", personId);
        LockSearchFragment.LockFilter lockFilter = LockSearchFragment.LockFilter.BOTH;
        LockSearchFragment lockSearchFragment = new LockSearchFragment();
        lockSearchFragment.listener2 = null;
        lockSearchFragment.filterMode = lockFilter;
        Bundle bundle = new Bundle();
        bundle.putString("person_id", personId);
        lockSearchFragment.setArguments(bundle);
        activity.showDialogFragment(lockSearchFragment);
    }

    /**
     * Starts LssActivity with disable_drawer set to true.
     */
    @Override
    public void openLssActivity() {
        Timber.i("Navigate to lss activity");
        Intent intent = new Intent(activity, LssActivity.class);
        intent.putExtra("disable_drawer", true);
        activity.startActivity(intent);
    }

    /**
     * Home navigation is left to the router, which receives the host activity.
     */
    @Override
    public void openMainActivity() {
        Timber.i("Navigate to Main Activity");
        router.navigateHome(activity);
    }

    /** The visit list is the home screen's timeline tab. */
    @Override
    public void showVisits() {
        openMainActivity();
    }

    /** The drawer's done-visits entry, with the same empty arguments. */
    @Override
    public void showDoneVisits() {
        DialogFragment fragment = new HistoryMembersInjector();
        fragment.setArguments(new Bundle());
        activity.showFragment(fragment);
    }

    /**
     * Opens the record fragment as a dialog, with person_id in its arguments.
     */
    @Override
    public void openRelayRecord(String personId, Refreshable refreshable) {
        Timber.i("Navigate to Relay record %s", personId);
        DialogFragment fragment = new RelayRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("person_id", personId);
        fragment.setArguments(bundle);
        // the fragment reads its refresh callback from a static field
        RelayRecordFragment.sendCallback = refreshable;
        activity.showDialogFragment(fragment);
    }

    /**
     * An empty list shows the missing-number text instead, and numbers must not be null. Otherwise
     * each number becomes a row in a list dialog under the given title, with no preselected row
     * (-1) and a Close button.
     */
    @Override
    public void showCallInfo(final List<String> numbers, String title) {
        Timber.i("Navigating to CallInfo title=%s numbers=%s", title, numbers);
        if (numbers.size() > 0) {
            ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.list_item_number, R.id.number, numbers);
            final DialogBuilder dialogBuilder = new DialogBuilder(activity);
            dialogBuilder.titleView.setVisibility(View.VISIBLE);
            dialogBuilder.titleView.setText(title);
            // For example, with numbers ["111", "222"], tapping the second row gives position 1,
            // so onCallNumberSelected calls makeCall("222").
            dialogBuilder.setListItems(arrayAdapter, -1,
                    (adapterView, view, position, id) -> onCallNumberSelected(numbers, dialogBuilder, adapterView, view, position, id));
            dialogBuilder.showCancelButton();
            dialogBuilder.setCancelButton(R.string.close, null);
            dialogBuilder.show();
            return;
        }
        activity.showSimpleTextDialog(R.string.missing_phone_number);
    }

    /**
     * position indexes the same list the adapter displays, so both must keep the same order.
     */
    public void onCallNumberSelected(List<String> numbers, DialogBuilder dialogBuilder, AdapterView<?> adapterView, View view, int position, long id) {
        // The call starts before the dialog is dismissed; adapterView, view and id are not used.
        makeCall(numbers.get(position));
        dialogBuilder.dialog.dismiss();
    }

    /**
     * Opens the timeline tab fragment with approve_mode set to true.
     */
    @Override
    public void openApproveList() {
        DialogFragment fragment = new TimelineTabFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("approve_mode", true);
        fragment.setArguments(bundle);
        activity.showFragment(fragment);
    }

    /**
     * Unlike openLogin, the fragment is shown first and the toolbar is prepared afterwards;
     * showSettings forwards here.
     */
    @Override
    public void openLoginSettings() {
        Timber.i("Navigate to Login Settings");
        activity.showFragment(new LoginSettingsFragment());
        activity.getToolbarController().prepareForLoginSettings();
    }

    /**
     * Orders option items by index in ascending order, and Integer.compareTo avoids the overflow a
     * subtraction could give. For example, indexes 3 and 1 give a positive result, so the item
     * with index 1 sorts first; equal indexes give 0.
     */
    public static int compareByPosition(OptionItem optionItem, OptionItem optionItem2) {
        return Integer.valueOf(optionItem.index).compareTo(Integer.valueOf(optionItem2.index));
    }

    /**
     * Builds and shows a dialog with No as the secondary button and Yes as the primary one, whose
     * clicks go with the listener to m_2.Y and m_2.Z. A cancel button wired to m_2::a0 is added
     * only when includeCancel is true. The builder is returned after show, so callers get a dialog
     * already on screen. The title is resolved once for the log and again for the dialog, so an
     * unknown resource id already fails at the first getString.
     */
    @Override
    public DialogBuilder showYesNoDialog(int titleId, int messageId, boolean includeCancel, ConfirmationListener listener) {
        Context context = activity;
        Timber.i("Show Yes No Dialog with Title: %s", context.getString(titleId));
        DialogBuilder dialogBuilder = new DialogBuilder(context);
        dialogBuilder.setTitle(dialogBuilder.context.getString(titleId));
        dialogBuilder.setMessage(dialogBuilder.context.getString(messageId));
        dialogBuilder.setSecondaryButton(R.string.no, view -> m_2.Y(listener, view));
        dialogBuilder.setPrimaryButton(R.string.yes, view -> m_2.Z(listener, view));
        if (includeCancel) {
            dialogBuilder.setCancelButton(R.string.cancel, m_2::a0);
        }
        dialogBuilder.show();
        return dialogBuilder;
    }

    /**
     * Opens service selection for the visit, passing its id as visit_id.
     */
    @Override
    public void openServiceSelection(String visitId) {
        Timber.i("Navigate to service selection %s", visitId);
        DialogFragment fragment = new ServiceSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("visit_id", visitId);
        fragment.setArguments(bundle);
        activity.showFragment(fragment);
    }

    /**
     * Inside LockActivity, the install fragment is shown in place. From any other host,
     * LockActivity is started for the person instead, the same as openLockActivity.
     */
    @Override
    public void openLockSettings(String personId) {
        if (activity instanceof LockActivity) {
            Timber.i("Navigate to Lock Settings by Fragment %s", personId);
            DialogFragment fragment = new LockInstallFragment();
            Bundle bundle = new Bundle();
            bundle.putString("person_id", personId);
            fragment.setArguments(bundle);
            activity.showFragment(fragment);
            return;
        }
        Timber.i("Navigate to Lock Settings by Activity %s", personId);
        BaseActivity.startActivityWithPerson(activity, LockActivity.class, personId);
    }

    /**
     * Person selection gets the visit id under visit_id, like openServiceSelection and
     * openVisitDetails.
     */
    @Override
    public void openPersonSelection(String visitId) {
        Timber.i("Navigate to Person Selection %s", visitId);
        DialogFragment fragment = new PersonSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("visit_id", visitId);
        fragment.setArguments(bundle);
        activity.showFragment(fragment);
    }

    /**
     * Opens the colleague screen in approval mode: approve_mode is true and, unlike openColleague,
     * no ARG_COLLEAGUE_ID is passed.
     */
    @Override
    public void openColleagueApproval() {
        DialogFragment fragment = new ColleagueFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("approve_mode", true);
        fragment.setArguments(bundle);
        activity.showFragment(fragment);
    }

    /**
     * Every character other than + and digits is stripped before the tel: URI is built; for
     * example, "+1 (555) 010-20" becomes "+155501020". An empty result still starts the intent.
     * ACTION_CALL places the call directly instead of opening the dialer, and
     * FLAG_ACTIVITY_NEW_TASK is added.
     */
    @Override
    public void makeCall(String phoneNumber) {
        Timber.i("Navigate to call activity %s", phoneNumber);
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber.replaceAll("[^+0-9]", "")));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens relay playback as a dialog fragment with person_id; unlike openRelayRecord, no
     * callback is set.
     */
    @Override
    public void openRelayPlayback(String personId) {
        Timber.i("Navigate to Relay playback %s", personId);
        DialogFragment fragment = new RelayPlaybackDialog();
        Bundle bundle = new Bundle();
        bundle.putString("person_id", personId);
        fragment.setArguments(bundle);
        activity.showDialogFragment(fragment);
    }

    /**
     * The dialog's constructor takes parameters before visitName, the reverse of this method's
     * order.
     */
    @Override
    public void showVisitNameDialog(String visitName, List<Parameter> parameters, VisitNameDialog.VisitNameListener visitNameListener) {
        Timber.i("Navigate to visit name dialog");
        new VisitNameDialog(activity, parameters, visitName, visitNameListener).show();
    }

    /**
     * Delegates to the activity's back handling, so up behaves exactly like the back button.
     */
    @Override
    public void navigateUp() {
        Timber.i("Navigate up, goBack()");
        activity.onBackPressed();
    }

    /**
     * Shows a single message as a dialog fragment, with its id under message_id.
     */
    @Override
    public void openMessage(String messageId) {
        Timber.i("Navigating to Message with ID %s", messageId);
        DialogFragment fragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message_id", messageId);
        fragment.setArguments(bundle);
        activity.showDialogFragment(fragment);
    }

    /**
     * A null or empty address shows no_address and starts nothing. Otherwise the query is address,
     * postcode and town; for example, "Main St 1", "12345" and "Town" give "Main St 1, 12345
     * Town", which is URI-encoded into a geo query at zoom 17. A null postcode or town is written
     * as the text null.
     */
    @Override
    public void showMap(String address, String postcode, String town) {
        Timber.i("Navigate to show map in google maps");
        if (TextUtils.isEmpty(address)) {
            activity.showSimpleTextDialog(R.string.no_address);
            return;
        }
        String format = String.format("%s, %s %s", address, postcode, town);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=" + Uri.encode(format) + "&z=17"));
        // The intent starts only if some activity resolves it, so a device with no maps app gets
        // no_app_for_maps instead of an exception.
        if (activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            activity.startActivity(intent);
        } else {
            Timber.e("No activity to handle map intent");
            activity.showMessage(R.string.no_app_for_maps);
        }
    }

    /**
     * For example, a daysLeft of 3 fills will_expire_soon_contain with 3. Cancel navigates home
     * through openMainActivity, and the change-password button is added only when z is false.
     */
    @Override
    public void showPasswordExpiry(int daysLeft, boolean z) {
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.setTitleResource(R.string.password_will_expire_title);
        // A positive daysLeft is inserted into the message. Zero or a negative value gives the during-day
        // text instead.
        if (daysLeft > 0) {
            dialogBuilder.setMessage(dialogBuilder.context.getString(R.string.will_expire_soon_contain, Integer.valueOf(daysLeft)));
        } else {
            dialogBuilder.setMessageResource(R.string.password_expires_during_day);
        }
        dialogBuilder.setCancelButton(R.string.cancel, () -> openMainActivity());
        if (!z) {
            dialogBuilder.setPrimaryButton(R.string.change_password, view -> ChangePasswordActivity.start(activity));
        }
        dialogBuilder.show();
    }

    /**
     * Unlike most screens here, the shift fragment goes onto the back stack under the tag
     * LssWorkShiftFragment, with shift_id and auto_start_stop as its arguments.
     */
    @Override
    public void openOngoingLss(String shiftId, boolean autoStartStop) {
        Timber.i("Navigate to ongoing lss %s", shiftId);
        DialogFragment fragment = new LssWorkShiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shift_id", shiftId);
        bundle.putBoolean("auto_start_stop", autoStartStop);
        fragment.setArguments(bundle);
        activity.showFragmentWithBackStack(fragment, "LssWorkShiftFragment");
    }

    /**
     * Opens a picker only while no earlier one is registered, so a second call before
     * onAlarmReasonDismissed is ignored along with its reasons and listener. If the dismiss
     * callback is never made, no picker opens again for the life of this navigator.
     */
    @Override
    public void showAlarmReason(List<ParameterItem> reasons, ReasonPickerDialog.ReasonPickerListener reasonPickerListener) {
        Timber.i("Navigate to Alarm Reason");
        if (alarmReasonDialog == null) {
            alarmReasonDialog = new ReasonPickerDialog(activity, reasons, reasonPickerListener);
            alarmReasonDialog.show();
        }
    }

    /**
     * An empty list shows no_more_information, and list must not be null. Each keyword becomes an
     * OptionItem of position, name and value; for example, positions 2, 0 and 1 are listed as 0,
     * 1, 2. Rows have no click handler, and the OK button's listener does nothing itself.
     */
    @Override
    public void showHealthInfo(List<HealthInformationKeyWord> list) {
        Timber.i("Showing Health informations");
        if (list.size() > 0) {
            List<OptionItem> items = list.stream()
                    .map(word -> new OptionItem(word.getPosition(), word.getName(), word.getValue()))
                    .collect(Collectors.toList());
            ArrayAdapter healthInformationAdapter = new HealthInformationAdapter(activity, items);
            // ArrayAdapter.sort reorders the adapter's own list with compareByPosition before the
            // dialog shows it.
            healthInformationAdapter.sort((Comparator<OptionItem>) NavigatorImpl::compareByPosition);
            DialogBuilder dialogBuilder = new DialogBuilder(activity);
            dialogBuilder.setTitleResource(R.string.more_info);
            dialogBuilder.setListItems(healthInformationAdapter, -1, null);
            dialogBuilder.setPrimaryButton(R.string.ok, NoopClickListener.INSTANCE);
            dialogBuilder.show();
            return;
        }
        activity.showSimpleTextDialog(R.string.no_more_information);
    }

    /**
     * The person id goes to PersonInfoFragment.newInstance instead of a Bundle built here.
     */
    @Override
    public void openPerson(String personId) {
        Timber.i("Navigate to Person %s", personId);
        activity.showFragment(PersonInfoFragment.newInstance(personId));
    }

    /**
     * Opens the colleague screen in view mode: approve_mode is false and the colleague id is
     * passed, unlike openColleagueApproval.
     */
    @Override
    public void openColleague(String colleagueId) {
        DialogFragment colleagueFragment = new ColleagueFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("approve_mode", false);
        bundle.putString("ARG_COLLEAGUE_ID", colleagueId);
        colleagueFragment.setArguments(bundle);
        activity.showFragment(colleagueFragment);
    }


    /**
     * Handled entirely by m_2.n0; showParameterSelection forwards here too.
     */
    @Override
    public void showParameters(int titleId, List<Parameter> parameters, ParameterListener parameterListener) {
        m_2.n0(activity, titleId, parameters, parameterListener);
    }

    /**
     * Opens the visit screen with the id under visit_id.
     */
    @Override
    public void openVisitDetails(String visitId) {
        DialogFragment fragment = new VisitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("visit_id", visitId);
        fragment.setArguments(bundle);
        activity.showFragment(fragment);
    }

    /**
     * Lock settings get the Bluetooth address, description and person id under bt_ keys;
     * installLock forwards here.
     */
    @Override
    public void openLockSettingsFor(String address, String description, String personId) {
        Timber.i("Navigate to LockSettings for personid %s", personId);
        DialogFragment lockSettingsFragment = new LockSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bt_addr", address);
        bundle.putString("bt_descr", description);
        bundle.putString("bt_personid", personId);
        lockSettingsFragment.setArguments(bundle);
        activity.showFragment(lockSettingsFragment);
    }

    /**
     * Returns the same dialog as showYesNoDialog, already shown.
     */
    @Override
    public DialogBuilder showConfirmDialog(int titleId, int messageId, boolean includeCancel, ConfirmationListener listener) {
        return showYesNoDialog(titleId, messageId, includeCancel, listener);
    }

    @Override
    public void showParameterSelection(int titleId, List<Parameter> parameters, ParameterListener parameterListener) {
        showParameters(titleId, parameters, parameterListener);
    }

    @Override
    public void installLock(String address, String description, String personId) {
        openLockSettingsFor(address, description, personId);
    }

    @Override
    public void showSettings() {
        openLoginSettings();
    }

    /**
     * The argument is ignored: the stored picker is cleared whichever dialog is passed, which lets
     * the next showAlarmReason call open one.
     */
    @Override
    public void onAlarmReasonDismissed(ReasonPickerDialog reasonPickerDialog) {
        alarmReasonDialog = null;
    }

    /**
     * Opens a personnel activity with its id under ACT_ID.
     */
    @Override
    public void openPersonnelActivity(String personnelActivityId) {
        Timber.i("Navigate to Personnel Activity %s", personnelActivityId);
        DialogFragment fragment = new PersonnelActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ACT_ID", personnelActivityId);
        fragment.setArguments(bundle);
        activity.showFragment(fragment);
    }

    /**
     * The download dialog gets apk_url and apk_version; only the version is logged.
     */
    @Override
    public void openDownloadDialog(String apkUrl, String apkVersion) {
        Timber.i("Navigate to download dialog %s", apkVersion);
        DialogFragment fragment = new DownloadAppDialog();
        Bundle bundle = new Bundle();
        bundle.putString("apk_url", apkUrl);
        bundle.putString("apk_version", apkVersion);
        fragment.setArguments(bundle);
        activity.showDialogFragment(fragment);
    }

    /**
     * Inside AlarmActivity, the alarm fragment is shown in place with alarm_id and end_activity.
     * Any other host starts AlarmActivity instead, with the id in a one-element alarm_ids array,
     * endActivity under finish_activity and the drawer disabled. The two paths use different key
     * names for the same values.
     */
    @Override
    public void openAlarm(String alarmId, boolean endActivity) {
        Timber.i("Navigate to Alarm %s", alarmId);
        BaseActivity baseActivity = activity;
        if (baseActivity instanceof AlarmActivity) {
            DialogFragment fragment = new AlarmFragment();
            Bundle bundle = new Bundle();
            bundle.putString("alarm_id", alarmId);
            bundle.putBoolean("end_activity", endActivity);
            fragment.setArguments(bundle);
            baseActivity.showFragment(fragment);
            return;
        }
        Intent intent = new Intent(activity, AlarmActivity.class);
        intent.putExtra("disable_drawer", true);
        intent.putExtra("alarm_ids", new String[]{alarmId});
        intent.putExtra("finish_activity", endActivity);
        activity.startActivity(intent);
    }
}
