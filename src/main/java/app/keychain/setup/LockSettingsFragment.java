/*
 * Shows and edits one lock's settings during setup. The presenter pushes lock info and a
 * ControlState through the LockDetailView callbacks. showLockSettings copies that state into radio
 * groups, switches and text fields, hides widgets that do not apply to the connection and device
 * type, then attaches listeners that write each change back into the same ControlState and pass it
 * to presenter.showRecordDetails. The lock field is the shared state: it is set only in
 * showLockSettings and read by the register button, the edit listeners and the confirmation
 * dialogs, so those must run after it. Progress, success and error callbacks are relayed to the
 * host listener.
 */
package app.keychain.setup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import app.di.component.AppComponent;
import app.core2.Marker;
import app.ui.base2.BasePresenterFragment;
import app.device.control.ControlState;
import app.device.control.ControlState.AudioVolume;
import app.device.control.ControlState.ButtonAction;
import app.device.control.ControlState.LockType;
import app.device.control.ControlState.MountType;
import app.data.repository.LockDevice;
import app.alarm.presenter.EmployeeView;
import app.alarm.view.LockDetailView;
import app.ui.dialog.DialogBuilder;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.views.TitleBar;

/**
 * Implements LockDetailView so the presenter can drive the screen; widget references are public
 * fields filled in setUpDependencies, so every method below that touches a widget depends on that
 * having run first.
 */
public class LockSettingsFragment extends BasePresenterFragment<EmployeeView, LockDetailView> implements LockDetailView {


    public TitleBar titleBar;
    public TextView lockTypeText, lockName, batteryValue, serialNumberValue, firmwareValue;

    public TextView holdTimeLabel, blacklistLabel, soundSignalLabel, unlockDirectionLabel;

    public RadioGroup unlockDirectionGroup, lockTypeGroup, userActionGroup, installationGroup;
    public TextView lockTypeLabel, userButtonAction, installationTypeLabel;

    public EditText holdTimeField, fromTimeField, toTimeField;
    public Switch soundSwitch, soundWarningLowBatterySwitch, lightWarningLowBatterySwitch, magneticSensorSwitch;

    public EditText blacklistAddressField;
    public CheckBox blacklistClearCheckBox;
    public RelativeLayout settingsData, headerLayout, moreSettings, soundView;
    public LinearLayout buttonsContainer;

    /**
     * Current settings being edited; null until showLockSettings runs, then changed in place by
     * the widget listeners before each change is passed back to the presenter.
     */
    public ControlState lock;
    public LockInfo lockInfo;

    /**
     * Set by setSetupStep; onCancelled shows its cancel message only when this is REGISTER, so
     * while it is still null nothing is shown.
     */
    public SetupStep registrationMode;

    public Button registerButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lock_settings;
    }


    @Override
    public void setUpDependencies(View root, Bundle savedInstanceState) {
        titleBar = (TitleBar) root.findViewById(R.id.titlebar);
        lockTypeText = (TextView) root.findViewById(R.id.lock_type_text);
        lockName = (TextView) root.findViewById(R.id.lock_name);
        batteryValue = (TextView) root.findViewById(R.id.battery_value);
        serialNumberValue = (TextView) root.findViewById(R.id.serial_nbr_value);
        firmwareValue = (TextView) root.findViewById(R.id.firmware_value);
        holdTimeLabel = (TextView) root.findViewById(R.id.hold_time_label);
        blacklistLabel = (TextView) root.findViewById(R.id.label_blacklist);
        soundSignalLabel = (TextView) root.findViewById(R.id.soundsignallabel);
        unlockDirectionLabel = (TextView) root.findViewById(R.id.unlock_direction_label);
        lockTypeLabel = (TextView) root.findViewById(R.id.locktypelabel);
        userButtonAction = (TextView) root.findViewById(R.id.user_button_action);
        installationTypeLabel = (TextView) root.findViewById(R.id.installation_type);

        unlockDirectionGroup = (RadioGroup) root.findViewById(R.id.unlock_direction);
        lockTypeGroup = (RadioGroup) root.findViewById(R.id.lock_type);
        userActionGroup = (RadioGroup) root.findViewById(R.id.user_action_button_group);
        installationGroup = (RadioGroup) root.findViewById(R.id.installation_group);

        holdTimeField = (EditText) root.findViewById(R.id.hold_time);

        soundSwitch = (Switch) root.findViewById(R.id.soundswitch);
        fromTimeField = (EditText) root.findViewById(R.id.fromtime);
        toTimeField = (EditText) root.findViewById(R.id.totime);
        soundWarningLowBatterySwitch = (Switch) root.findViewById(R.id.sound_warning_low_battery);
        lightWarningLowBatterySwitch = (Switch) root.findViewById(R.id.light_warning_low_battery);
        magneticSensorSwitch = (Switch) root.findViewById(R.id.magneticsensor);

        blacklistAddressField = (EditText) root.findViewById(R.id.blacklist_addr);
        blacklistClearCheckBox = (CheckBox) root.findViewById(R.id.blacklist_clear_chkbox);

        soundView = (RelativeLayout) root.findViewById(R.id.soundview);

        registerButton = (Button) root.findViewById(R.id.register_or_update);

        LinearLayout radioButtonContainer = (LinearLayout) root.findViewById(R.id.radiobuttons);

        settingsData = (RelativeLayout) root.findViewById(R.id.settingsdata);

        headerLayout = (RelativeLayout) root.findViewById(R.id.header);

        // Tapping the header expands or collapses the settings panel; which one happens is decided
        // from settingsData's current visibility.
        headerLayout.setOnClickListener(v -> toggleSettingsPanel());



        moreSettings = (RelativeLayout) root.findViewById(R.id.moresettings);

        buttonsContainer = (LinearLayout) root.findViewById(R.id.buttonsid);


        root.findViewById(R.id.unlock_install).setOnClickListener(v -> presenter.showInfo());

        root.findViewById(R.id.lock_install).setOnClickListener(v -> presenter.showNoRecords());


        // The save path depends on the connection type: ACE saves at once, including the
        // blacklist; BT asks for confirmation first and does not touch the blacklist; any other
        // type only calls showTimeline. lock must already be set by showLockSettings.
        registerButton.setOnClickListener(v -> {
            if (lock.getConnectionType() == LockDevice.ConnectionType.ACE) {
                // Installation type is applied before showRecord, so the presenter already has it
                // when the lock is recorded.
                applyInstallationType();
                presenter.showRecord(lock);

                saveBlacklist();
            } else if (lock.getConnectionType() == LockDevice.ConnectionType.BT) {

                showBluetoothAddDialog();
            } else {
                presenter.showTimeline();
            }
        });

        lockName.setOnClickListener(v -> showEditLockNameDialog());

        Window window = getActivity().getWindow();
        // The keep-screen-on flag is set on the activity window and cleared in onDestroyView.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // Starts the presenter with three strings from the fragment's bundle; the fragment must be
        // created with arguments, or getArguments() returns null here.
        presenter.showContactInfo(getArguments().getString("bt_addr"), getArguments().getString("bt_descr"),
                getArguments().getString("bt_personid"));
    }

    @Override public void onDestroyView() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroyView();
    }

    @Override public void injectComponent(Marker marker) {

        // The marker must be this feature component, or the cast throws ClassCastException. Shared
        // helpers come from the app component reached through it, and the presenter comes from the
        // feature component itself.
        AppComponent.SubComponent.FeatureComponent component =(AppComponent.SubComponent.FeatureComponent) marker;
        navigator = component.subComponent.appComponent().preferences.get();
        messenger = component.subComponent.appComponent().toastHelperProvider.get();
        preferences = component.subComponent.appComponent().modulePermissions.get();
        screenTracker = component.subComponent.appComponent().analytics.get();
        presenter = component.registerLockPresenter.get();
    }

    @Override
    public String getScreenName() {
        return "Lock Settings";
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    /**
     * Opens or closes the settings panel with a height animation and swaps the header arrow; the
     * open or closed state is read from the panel's visibility, not kept in a field.
     */
    public final void toggleSettingsPanel() {
        if (settingsData.getVisibility() == View.GONE) {
            // Measures with wrap-content height to learn how tall the panel will be once open.
            settingsData.measure(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            final int targetHeight = settingsData.getMeasuredHeight();

            // Shrinking the panel to one pixel before showing it means it appears collapsed and
            // grows from there, instead of drawing at full height first.
            settingsData.getLayoutParams().height = 1;
            settingsData.setVisibility(View.VISIBLE);

            Animation a = new ExpandAnimation(settingsData, targetHeight);

            // Duration scales with height in dp, about one millisecond per dp: a 480 px panel at
            // density 3.0 takes 160 ms.
            a.setDuration((int) (targetHeight / settingsData.getContext().getResources().getDisplayMetrics().density));
            settingsData.startAnimation(a);

            ImageView image = (ImageView) headerLayout.findViewById(R.id.expandimage);
            image.setImageResource(R.drawable.ic_list_arrow_right);
        } else {
            // Reuses the height from the last measure or layout pass; the collapse duration is
            // derived from it the same way as when expanding.
            final int initialHeight = settingsData.getMeasuredHeight();

            Animation a = new CollapseAnimation(settingsData, initialHeight);
            a.setDuration((int) (initialHeight / settingsData.getContext().getResources().getDisplayMetrics().density));
            settingsData.startAnimation(a);

            ImageView image = (ImageView) headerLayout.findViewById(R.id.expandimage);
            image.setImageResource(R.drawable.ic_list_arrow_down);
        }
    }


    /**
     * Hides lock gear direction.
     */
    public final void hideUnlockDirection() {
        unlockDirectionGroup.setVisibility(View.GONE);
        unlockDirectionLabel.setVisibility(View.GONE);
    }

    /**
     * Hides lock type.
     */
    public final void hideLockType() {
        lockTypeGroup.setVisibility(View.GONE);
        lockTypeLabel.setVisibility(View.GONE);
    }

    /**
     * Hides Magnetic sensor.
     */
    public final void hideMagneticSensor() {
        magneticSensorSwitch.setVisibility(View.GONE);
    }

    /**
     * Hides Sound.
     */
    public final void hideSound() {
        soundSignalLabel.setVisibility(View.GONE);
        soundView.setVisibility(View.GONE);
    }

    @Override
    public void showDisconnected() {
        showWarning(R.string.lock_settings_disconnected_from_lock);
    }

    @Override
    public void dismissProgress() {
        listener.hideDialog();
    }

    @Override
    public void showFetchingSettings() {
        listener.showMessage(R.string.fetching_lock_settings);
    }

    /**
     * Called with the lock's current state; the same object is kept in lock and edited in place by
     * every listener attached at the end of this method.
     */
    @Override
    public void showLockSettings(ControlState control) {
        lock = control;

        // DORNEVEX locks expose only the hold time: direction, type, the extra settings block and
        // the button row are hidden, and none of the other widgets are filled in.
        if (lock.getConnectionType() == LockDevice.ConnectionType.DORNEVEX) {
            int holdTime = lock.getLockTimeout();

            hideUnlockDirection();
            hideLockType();
            moreSettings.setVisibility(View.GONE);
            buttonsContainer.setVisibility(View.GONE);

            holdTimeField.setVisibility(View.VISIBLE);
            holdTimeLabel.setVisibility(View.VISIBLE);
            holdTimeField.setText(String.valueOf(holdTime));
        }

        else {
            // Each switch below leaves its group unchanged for an enum value it does not list.
            switch (lock.getMountType()) {
                case CLOCKWISE:
                    unlockDirectionGroup.check(R.id.clockwise);
                    break;

                case COUNTERCLOCKWISE:
                    unlockDirectionGroup.check(R.id.counterclockwise);
                    break;
            }

            switch (lock.getButtonAction()) {
                case LOCK:
                    userActionGroup.check(R.id.action_lock);
                    break;

                case UNLOCK:
                    userActionGroup.check(R.id.action_unlock);
                    break;

                case TOGGLE:
                    userActionGroup.check(R.id.action_toggle);
                    break;

                case DISABLED:
                    userActionGroup.check(R.id.noaction);
                    break;
            }

            switch (lock.getLockType()) {
                case LATCH:
                    lockTypeGroup.check(R.id.locklatch);
                    break;

                case SPRING:
                    lockTypeGroup.check(R.id.lockspring);
                    break;

                case SECURE:
                    lockTypeGroup.check(R.id.locksecurity);
                    break;

                case LATCH_PLUS:
                    lockTypeGroup.check(R.id.locklatchplus);
                    break;

                case NORMAL:
                    lockTypeGroup.check(R.id.locknormal);
                    break;
            }

            holdTimeField.setText(String.valueOf(lock.getLockTimeout()));

            // LOW and HIGH both show as on. Because the switch listener writes HIGH when turned
            // on, a LOW lock that is switched off and on again ends up HIGH.
            switch (lock.getAudioVolume()) {
                case OFF:
                    soundSwitch.setChecked(false);
                    break;

                case LOW:
                    soundSwitch.setChecked(true);
                    break;

                case HIGH:
                    soundSwitch.setChecked(true);
                    break;
            }

            // -1 is treated as no value stored, so both fields keep whatever text they had;
            // otherwise the from field gets getLowVolume and the to field gets getHighVolume.
            if (lock.getLowVolume() != -1) {
                fromTimeField.setText(String.valueOf(lock.getLowVolume()));
                toTimeField.setText(String.valueOf(lock.getHighVolume()));
            }


            soundWarningLowBatterySwitch.setChecked(lock.isWarnSoundEnabled());
            lightWarningLowBatterySwitch.setChecked(lock.isWarnLightEnabled());
            magneticSensorSwitch.setChecked(lock.isReedEnabled());

            /*
             * Hide fields that do not apply to this lock
             */

            if (lock.getLockType() != ControlState.LockType.LATCH && lock.getLockType() != ControlState.LockType.LATCH_PLUS) {
                setHoldTimeVisibility(View.GONE);
            }
            
            // The visibility blocks run in order and later ones win. A SPRING lock of device type
            // 2 first loses its hold time above, then gets it back here. Device type 8 at the end
            // hides it again, whatever came before.
            if (lock.getDeviceType() == 2 ||
                    lock.getDeviceType() == 9 ||
                    lock.getDeviceType() == 7 ||
                    lock.getDeviceType() == 11) {
                hideUnlockDirection();
                setHoldTimeVisibility(View.VISIBLE);
                hideLockType();
                installationGroup.setVisibility(View.GONE);
                installationTypeLabel.setVisibility(View.GONE);

                // Types 9 and 11 also hide sound and leave only the unlock and no-action button
                // choices; type 11 also hides the low-battery sound switch.
                if (lock.getDeviceType() == 9 || lock.getDeviceType() == 11) {
                    hideSound();
                    soundSwitch.setVisibility(View.GONE);

                    if (lock.getDeviceType() == 11) {
                        soundWarningLowBatterySwitch.setVisibility(View.GONE);
                    }

                    userActionGroup.findViewById(R.id.action_lock).setVisibility(View.GONE);
                    userActionGroup.findViewById(R.id.action_toggle).setVisibility(View.GONE);
                }
            } else if (lock.getDeviceType() == 10) {
                hideUnlockDirection();
                hideLockType();
                setHoldTimeVisibility(View.VISIBLE);
            }

            // This check is not chained to the ones above, but 12 and 13 match none of them, so
            // only this block applies to those types.
            if (lock.getDeviceType() == 12 || lock.getDeviceType() == 13) {
                hideUnlockDirection();
                hideLockType();
                setHoldTimeVisibility(View.VISIBLE);

                soundWarningLowBatterySwitch.setVisibility(View.GONE);
                hideSound();
                hideMagneticSensor();
            }

            // Bluetooth locks are trimmed after the device-type rules, so these hides add to them.
            // Of the lock type buttons, only latch and normal stay visible.
            if (lock.getConnectionType() == LockDevice.ConnectionType.BT) {
                soundWarningLowBatterySwitch.setVisibility(View.GONE);
                lightWarningLowBatterySwitch.setVisibility(View.GONE);
                hideMagneticSensor();
                blacklistAddressField.setVisibility(View.GONE);
                blacklistClearCheckBox.setVisibility(View.GONE);
                blacklistLabel.setVisibility(View.GONE);
                lockTypeGroup.findViewById(R.id.locklatchplus).setVisibility(View.GONE);
                lockTypeGroup.findViewById(R.id.lockspring).setVisibility(View.GONE);
                lockTypeGroup.findViewById(R.id.locksecurity).setVisibility(View.GONE);

                hideSound();

                userActionGroup.setVisibility(View.GONE);
                userButtonAction.setVisibility(View.GONE);
            }

            if (lock.getDeviceType() == 8) {
                hideUnlockDirection();
                setHoldTimeVisibility(View.GONE);
                hideLockType();
                hideMagneticSensor();
            }


        }

        // Listeners are attached after the widgets are filled, so the check and setChecked calls
        // above do not reach them on the first call. On a later call, the listeners from the
        // previous call are still attached while the widgets are set. Each listener updates lock
        // and sends the whole state to showRecordDetails, even when the checked id is -1 and
        // matches no case.
        unlockDirectionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (unlockDirectionGroup.getCheckedRadioButtonId()) {
                case R.id.clockwise:
                    lock.setMountType(MountType.CLOCKWISE);
                    break;

                case R.id.counterclockwise:
                    lock.setMountType(MountType.COUNTERCLOCKWISE);
                    break;
            }

            presenter.showRecordDetails(lock);
        });

        userActionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (userActionGroup.getCheckedRadioButtonId()) {
                case R.id.action_lock:
                    lock.setButtonAction(ButtonAction.LOCK);
                    break;

                case R.id.action_unlock:
                    lock.setButtonAction(ButtonAction.UNLOCK);
                    break;

                case R.id.action_toggle:
                    lock.setButtonAction(ButtonAction.TOGGLE);
                    break;

                case R.id.noaction:
                    lock.setButtonAction(ButtonAction.DISABLED);
                    break;
            }

            presenter.showRecordDetails(lock);
        });

        // Picking latch or latch-plus shows the hold time field and any other type hides it, the
        // same rule applied when the settings were first shown.
        lockTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (lockTypeGroup.getCheckedRadioButtonId()) {
                case R.id.locklatch:
                    setHoldTimeVisibility(View.VISIBLE);
                    lock.setLockType(LockType.LATCH);
                    break;

                case R.id.locknormal:
                    setHoldTimeVisibility(View.GONE);
                    lock.setLockType(LockType.NORMAL);
                    break;

                case R.id.lockspring:
                    setHoldTimeVisibility(View.GONE);
                    lock.setLockType(LockType.SPRING);
                    break;

                case R.id.locksecurity:
                    setHoldTimeVisibility(View.GONE);
                    lock.setLockType(LockType.SECURE);
                    break;

                case R.id.locklatchplus:
                    setHoldTimeVisibility(View.VISIBLE);
                    lock.setLockType(LockType.LATCH_PLUS);
                    break;
            }

            presenter.showRecordDetails(lock);
        });

        // Hold time and the two hour fields are handled by watcher classes that are given this
        // fragment, rather than by lambdas here.
        holdTimeField.addTextChangedListener(new CountTextWatcher(this));

        // Only OFF and HIGH are written from this switch; the LOW level is never chosen here.
        soundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                lock.setAudioVolume(AudioVolume.HIGH);
            } else {
                lock.setAudioVolume(AudioVolume.OFF);
            }

            presenter.showRecordDetails(lock);
        });

        fromTimeField.addTextChangedListener(new StartHourTextWatcher(this));

        toTimeField.addTextChangedListener(new EndHourTextWatcher(this));

        soundWarningLowBatterySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            lock.setWarnSoundEnabled(isChecked);
            presenter.showRecordDetails(lock);
        });

        lightWarningLowBatterySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            lock.setWarnLightEnabled(isChecked);
            presenter.showRecordDetails(lock);
        });

        magneticSensorSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            lock.setReedEnabled(isChecked);
            presenter.showRecordDetails(lock);
        });

        // Checking the box empties the address field; unchecking it leaves the field as it is.
        // saveBlacklist gives the box priority over any typed text.
        blacklistClearCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                blacklistAddressField.setText("");
            }
        });

        blacklistAddressField.addTextChangedListener(new BlacklistAddressWatcher(this));
    }

    @Override public void showTitle(String title) {
        titleBar.setTitle(title);
    }

    /**
     * Toggles visibility of hold time field.
     * @param visibility field visibility
     */
    public final void setHoldTimeVisibility(int visibility) {
        holdTimeField.setVisibility(visibility);
        holdTimeLabel.setVisibility(visibility);
    }

    /**
     * The item at the tapped position is cast to LockDevice, so the adapter must hold the locks
     * given to showLockChooser; the dialog is closed after the presenter is told.
     */
    public void onLockSelected(TwoLineAdapter adapter, DialogBuilder dialog, AdapterView<?> parent, View view, int position, long id) {
        LockDevice lock = (LockDevice)adapter.getItem(position);
        presenter.showData(lock);

        dialog.dialog.dismiss();
    }

    @Override
    public void showLockChooser(List<LockDevice> locks) {

        TwoLineAdapter adapter = new TwoLineAdapter(getActivity(), locks);

        DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitle(getString(R.string.choose_lock_to_install));
        // Cancelling the chooser leaves the screen through goBack instead of only closing the
        // dialog.
        dialog.setCancelButton(R.string.cancel, () -> goBack());
        dialog.setListItems(adapter,
                -1, (parent, view, position, id) -> onLockSelected(adapter, dialog, parent, view, position, id));
        dialog.show2();
    }

    /**
     * Goes back to previous fragment.
     */
    @Override
    public void goBack() {
        listener.hideDialog();

        // The progress dialog is hidden in every case, but the back press is only sent while the
        // fragment is visible.
        if (!isVisible())
            return;

        getActivity().onBackPressed();
    }

    /**
     * Updates save/update button text depending current status.
     */
    @Override
    public void setRegisterButtonText(int resourceId) {
        registerButton.setText(resourceId);
    }

    /**
     * Sends the selected installation type to the presenter.
     */
    public final void applyInstallationType() {
        // Maps shared to 0 and personal to 1, the same codes showLockInfo reads back. With the
        // group visible but nothing checked, showCount is skipped; with the group hidden, 0 is
        // sent. showSaved is called in all three cases.
        if (installationGroup.getVisibility() == View.VISIBLE) {
            switch (installationGroup.getCheckedRadioButtonId()) {
                case R.id.shared:
                    presenter.showCount(0);
                    break;

                case R.id.personal:
                    presenter.showCount(1);
                    break;

                default:
            }
        } else {
            presenter.showCount(0);
        }

        presenter.showSaved();
    }

    public final void saveBlacklist() {
        String bluetoothAddress = blacklistAddressField.getText().toString();

        // The clear box wins: when it is checked the list is emptied even if an address was typed.
        // With it unchecked and the field empty, the presenter is not called.
        if (blacklistClearCheckBox.isChecked()) {
            presenter.showEmptyList();
        } else if (!TextUtils.isEmpty(bluetoothAddress)) {
            presenter.showName(bluetoothAddress);
        }
    }

    @Override
    public void showOperationSucceeded() {
        listener.hideDialog();
        showSuccess(R.string.lock_op_succeeded);
    }

    @Override
    public void showOperationFailed() {
        listener.hideDialog();
        showError(R.string.lock_op_failed);
    }

    @Override
    public void onCancelled() {
        if (registrationMode == SetupStep.REGISTER) {
            messenger.showMessage(R.string.lock_registration_canceled);
        }
    }


    @Override
    public void setSetupStep(SetupStep setupStep) {
        registrationMode = setupStep;
    }

    @Override
    public void showEnableAdminWarning() {
        listener.hideDialog();
        // The progress dialog is closed before the warning opens; dismissing the warning calls
        // presenter.showEmployee.
        listener.showDialogWithDismiss(R.string.warning, R.string.lock_settings_enable_admin, dialog -> presenter.showEmployee());
    }



    @Override
    public void showUnlocking() {
        listener.showMessage(R.string.unlocking);
    }


    @Override
    public void showDoorOpen() {
        listener.showMessage(R.string.door_open);
    }

    @Override
    public void updateProgress(int interval, int pause) {
        listener.updateProgress(interval, pause);
    }

    @Override
    public void showLocking() {
        listener.showMessage(R.string.locking);
    }


    @Override
    public void resetLockType(ControlState.LockType lockType) {
        // Whatever type is passed, the group is set to the normal button. Once showLockSettings
        // has attached its listener, this check runs it, which hides the hold time, sets NORMAL on
        // lock and sends it to the presenter.
        lockTypeGroup.check(R.id.locknormal);
    }

    @Override
    public void showFailure(int errorCode) {
        showError(errorCode);
    }

    @Override
    public void showErrorDialog(int titleResource, int messageResource) {
        listener.hideDialog();
        listener.showAlert(titleResource, messageResource);
    }

    @Override
    public void showLockInfo(LockInfo lockInfo) {
        this.lockInfo = lockInfo;
        lockTypeText.setText(lockInfo.getDeviceName());
        lockName.setText(lockInfo.getDescription());

        // getBattLevel is divided by 1000 and printed as volts with one decimal, with negative
        // readings clamped to zero: 3700 gives 3.7 V and -20 gives 0.0 V. The decimal separator
        // follows the default locale.
        int value = lockInfo.getBattLevel();
        batteryValue.setText(String.format(Locale.getDefault(),
                "%.1f V", Math.max(0, value / 1000d)));
        serialNumberValue.setText(lockInfo.getSerialNumber());

        // An empty version shows N/A. A version containing NEC is split on underscores and the
        // third part is shown with the NEC text removed, so A_B_NEC123 shows 123; any other
        // version is shown as is.
        firmwareValue.setText(!TextUtils.isEmpty(lockInfo.getInstalledFirmwareVersion()) ? (lockInfo.getInstalledFirmwareVersion().contains("NEC") ?
                TextUtils.split(lockInfo.getInstalledFirmwareVersion(), "_")[2].replace("NEC", "") : lockInfo.getInstalledFirmwareVersion()) : "N/A");

        // Installation codes other than 0 and 1 leave the group's current choice unchanged.
        switch (lockInfo.getInstallationType()) {
            case 0:
                installationGroup.check(R.id.shared);
                break;

            case 1:
                installationGroup.check(R.id.personal);
                break;
        }
    }

    @Override public void showFetchingDornevexData() {
        listener.showMessage(R.string.getting_dornevex_data_from_server);
    }

    @Override public void showConnecting() {
        // The connecting dialog can be cancelled; cancelling it calls presenter.showEmployee, the
        // same call made when the admin warning is dismissed.
        listener.showCancelableDialog(R.string.lock_settings_connecting, true, dialog -> presenter.showEmployee());
    }

    @Override public void showCalibrating() {
        listener.showMessage(R.string.calibrating);
    }

    @Override public void showConfigUpdated() {
        showSuccess(R.string.lock_settings_operation_config_updated);
    }

    @Override public void showUpdatingSettings() {
        listener.showMessage(R.string.updating_lock_settings);
    }

    /**
     * As on the ACE path, proceeding applies the installation type before recording the lock, but
     * the blacklist is not saved.
     */
    @Override public void showActivateDornevexDialog() {
        DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setMessageResource(R.string.add_lock_activate_dornevex);
        dialog.setPrimaryButton(R.string.proceed, v -> {
            applyInstallationType();
            presenter.showRecord(lock);
        });
        // Cancel is given no action of its own, so lock is neither recorded nor changed on that
        // path.
        dialog.setCancelButton(R.string.cancel, null);
        dialog.show2();
    }

    @Override public void showLockOwnerWarning(String owner) {
        DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitleResource(R.string.warning);
        dialog.setMessage(getString(R.string.lock_belong_to, owner));
        // The OK handler does nothing itself; nothing about the lock is changed from this warning.
        dialog.setPrimaryButton(R.string.ok, v -> {

        });
        dialog.show2();
    }

    /**
     * Allow user to add BT lock.
     */
    public void showBluetoothAddDialog() {
        DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setMessageResource(R.string.add_lock_enable_admin);
        // Proceeding applies the installation type and then records the lock; cancel does nothing.
        dialog.setPrimaryButton(R.string.proceed, v -> {
            applyInstallationType();
            presenter.showRecord(lock);
        });
        dialog.setCancelButton(R.string.cancel, null);
        dialog.show2();
    }

    /**
     * Allows user to change generic lock name.
     */
    public final void showEditLockNameDialog() {
        final DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitleResource(R.string.edit_lock_name);

        // The current label text fills the edit field, so the dialog opens with the name shown on
        // screen.
        String currentLockName = lockName.getText().toString();

        dialog.editText.setVisibility(View.VISIBLE);
        dialog.editText.setText(currentLockName);
        dialog.showCancelButton();

        View.OnClickListener listener = v -> { onLockNameSaved(dialog, v); };
        dialog.setButton(dialog.primaryButton, R.string.save, listener, false);
        dialog.show2();
    }

    public void onLockNameSaved(DialogBuilder dialog, View v) {
        String value = dialog.getInput();

        // An empty name is rejected with an error and the dialog stays open for another try. A
        // non-empty one closes the dialog, goes to presenter.showRole and replaces the label at
        // once, without waiting for the presenter.
        if (TextUtils.isEmpty(value)) {
            showError(R.string.lock_description_empty);
        } else {
            dialog.dialog.dismiss();
            presenter.showRole(value);
            lockName.setText(value);
        }
    }



}
