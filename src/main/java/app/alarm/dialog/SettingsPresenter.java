/*
 * Fills the settings view and reacts to taps on its rows. attachView stores the view, then pushes
 * the phone details, the check and arrow rows this user may see, and the version; the order of the
 * add calls is the row order on screen. Taps come back as string resource ids. setCount toggles a
 * stored setting and updates its check, and setPosition opens the matching screen or dialog.
 * setEnabled saves the alarm on/off state locally and sends it to the server.
 */
package app.alarm.dialog;

import java.util.List;

import ui.navigation.Navigator;
import app.session.SessionUserPrefs;
import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.alarm.presenter.CounterView;
import app.alarm.view.AlarmSoundView;
import app.alarm.service.ServerActions;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.AlarmSound;
import se.dravavia.utforarapp.domain.Dm80Feature;

/**
 * Presenter for user settngs
 */

public class SettingsPresenter implements CounterView {
    public final FeatureManager featureToggles;
    public final SessionUserPrefs userInfo;
    public final Navigator navigator;
    public final ModulePermissions moduleAccess;
    public final ServerActions alarmService;
    public AlarmSoundView view;
    public ApplicationSettings settings;
    public DataManager dataManager;

    public SettingsPresenter(ApplicationSettings settings, Navigator navigator, SessionUserPrefs userInfo,
                             ModulePermissions moduleAccess, DataManager dataManager,
                             ServerActions alarmService, FeatureManager featureToggles) {
        this.settings = settings;
        this.navigator = navigator;
        this.userInfo = userInfo;
        this.moduleAccess = moduleAccess;
        this.dataManager = dataManager;
        this.alarmService = alarmService;
        this.featureToggles = featureToggles;
    }

    @Override
    public void attachView(AlarmSoundView baseView) {
        view = (AlarmSoundView) baseView;

        String primary = settings.getFullPrimaryAddress();
        String secondary = settings.getFullSecondaryAddress();
        view.setPhoneInfo(
                settings.getPhoneName(),
                settings.getPhoneNumber(),
                primary,
                secondary);

        // Load settings
        if (moduleAccess.hasModule(Module.ActionReg)) {
            view.addCheckItem(settings.getSortBySubCategory(), R.string.sort_list_on_category);
        }

        if (moduleAccess.hasModule(Module.ActionReg)) {
            view.addCheckItem(settings.getShowVisitTime(), R.string.show_visit_time);
        }

        if (moduleAccess.hasRole(Role.RegisterRfid)) {
            view.addArrowItem(R.string.read_tag);
        }
        // Alarm settings are offered only when the admin-controlled sound feature is off and the
        // account has an alarm module.
        if (!featureToggles.isDm80FeatureEnabled(Dm80Feature.SoundByAdmin) && moduleAccess.hasAlarmModule()) {
            view.addArrowItem(R.string.alarm_settings);
        }

        // Password change is offered while the remaining days are at least -1 and the login is not
        // federated.
        if (userInfo.getRemainingPasswordDays() >= -1 && !settings.isFederatedAuth()) {
            view.addArrowItem(R.string.change_password);
        }

        // Get version and set it
        view.setVersion("v. 1.0.2");
    }

    /**
     * Flips the setting for the tapped row and reports the new state. For example, a
     * show_visit_time tap while that setting is true saves false and unchecks the row. An id that
     * matches neither row reports false.
     */
    @Override
    public void setCount(final int position) {
        boolean enabled;

        if (position == R.string.sort_list_on_category) {
            enabled = !settings.getSortBySubCategory();
            settings.setSortBySubCategory(enabled);
        } else {
            enabled = false;
        }

        if (position == R.string.show_visit_time) {
            enabled = !settings.getShowVisitTime();
            settings.setShowVisitTime(enabled);
        }

        view.setCheckItemChecked(position, enabled);
    }

    @Override
    public void setPosition(final int position) {
        switch (position) {
            case R.string.read_tag:
                navigator.openTagReader();
                break;
            case R.string.change_password:
                view.openChangePassword();
                break;
            case R.string.alarm_settings:
                // Loads the stored sounds and the current user's mute flag before showing the
                // dialog.
                List<AlarmSound> alarmSounds = dataManager.getAlarmSounds();
                view.showAlarmSettings(alarmSounds, dataManager.getIsAlarmMuted(
                        userInfo.getUsername()));
                break;
            default:
                break;
        }
    }

    @Override
    public void setEnabled(final boolean enable) {
        // Saves to the local store first, then to the server.
        dataManager.setAlarmEnabled(userInfo.getUsername(), enable);
        alarmService.saveAlarmSignalRemotely(enable);
    }

    @Override
    public void detachView() {

    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
        view = null;
    }
}
