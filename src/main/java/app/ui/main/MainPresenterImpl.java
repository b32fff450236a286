package app.ui.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import app.beacon.BatteryScanTrigger;
import app.bluetooth.MainThreadHandler;
import app.core.ReminderScheduler;
import app.data.AcknowledgeMethod;
import app.data.ServiceGrouper;
import app.data.ModulePermissions;
import app.data.AlarmHandler;
import app.data.FeatureManager;
import app.data.PresenceManager;
import app.alarm.presenter.MainMenuView;
import app.alarm.view.MainView;
import app.alarm2.AlarmController;
import app.alarm2.RevokeTimerManager;
import app.model.lockitem.ParameterItem;
import app.model.status.ExternalAppLauncher;
import app.presenter.contract.MainPresenter;
import app.alarm.service.InitialDataLoader;
import app.session.LoginManager;
import app.session.SessionUserPrefs;
import app.ui.base2.CameraStreamPresenter;
import app.ui.callback.ConnectionCallbacks;
import app.ui.dialogs.ReasonPickerDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.AlarmState;
import se.dravavia.utforarapp.data.models.ColleagueInfo;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.Service;
import se.dravavia.utforarapp.domain.Dm80Feature;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.RejectAlarmAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;
import se.dravavia.utforarapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.beacon.AssitanceType;
import ui.navigation.Navigator;

/**
 * The alarm screen's presenter (AlarmFragment's MainMenuView, which PresenterProvider names AlarmPresenter): it
 * walks an alarm through its steps accept, presence, reason, action and acknowledge, and runs the side actions
 * (forward, send back, assistance, call back, info, external apps, camera).
 */
public class MainPresenterImpl extends CameraStreamPresenter<MainView> implements MainPresenter, MainMenuView {
    /** How long the call back may take before the user is told it did not come. */
    static final long CALL_TIMEOUT_MS = 60_000L;

    public final Navigator navigator;
    public final ModulePermissions modulePermissions;
    public final TelephonyManager telephonyManager;
    public final AlarmHandler scheduleRepository;
    public final MainThreadHandler mainThreadHandler;
    public final ServiceGrouper appInfoProvider;
    public final FeatureManager userRepository;
    public final BatteryScanTrigger batteryScanTrigger;
    public final PresenceManager workShiftManager;
    public final LoginManager loginManager;
    public final SessionUserPrefs preferences;
    public final InitialDataLoader syncHandler;
    public final AlarmController alarmController;
    public final ReminderScheduler reminderScheduler;
    public final RevokeTimerManager alarmScheduler;
    public final TESApp application;
    public final ApplicationSettings settings;

    public Alarm alarm;
    public Disposable alarmSubscription;
    public ProgressDialog callDialog;
    public PhoneStateListener callListener;
    public boolean callStarted;

    public MainPresenterImpl(Navigator navigator, ModulePermissions modulePermissions, TelephonyManager telephonyManager, AlarmHandler scheduleRepository, MainThreadHandler mainThreadHandler, ServiceGrouper appInfoProvider, DataManager dataManager, FeatureManager userRepository, BatteryScanTrigger batteryScanTrigger, PresenceManager workShiftManager, LoginManager loginManager, SessionUserPrefs preferences, InitialDataLoader syncHandler, AlarmController alarmController, ReminderScheduler reminderScheduler, RevokeTimerManager alarmScheduler, TESApp application, ApplicationSettings settings) {
        super(navigator, dataManager, syncHandler, modulePermissions);
        this.navigator = navigator;
        this.modulePermissions = modulePermissions;
        this.telephonyManager = telephonyManager;
        this.scheduleRepository = scheduleRepository;
        this.mainThreadHandler = mainThreadHandler;
        this.appInfoProvider = appInfoProvider;
        this.userRepository = userRepository;
        this.batteryScanTrigger = batteryScanTrigger;
        this.workShiftManager = workShiftManager;
        this.loginManager = loginManager;
        this.preferences = preferences;
        this.syncHandler = syncHandler;
        this.alarmController = alarmController;
        this.reminderScheduler = reminderScheduler;
        this.alarmScheduler = alarmScheduler;
        this.application = application;
        this.settings = settings;
    }

    /** Binds the alarm the screen was opened for (the fragment's alarm_id argument). */
    @Override
    public void showError(String alarmId) {
        alarm = dataManager.getAlarm(alarmId);
        if (alarm == null) {
            view.close();
            return;
        }
        Person person = alarm.getPerson();
        if (person != null) {
            bindPerson(person);
        }
        view.setNameAndSocialSecurity(alarm.getPersonNameOrCode(), alarm.getSSN());
        view.setTypeText(alarm.getTypeDescription());
        view.applyAlarmColor(alarm.getColor());
        view.showAlarm(alarm);
        view.showGeoCoordinates(alarm);
        view.showAcceptText();
        if (scheduleRepository.needsPresence(alarm)) {
            view.showPresenceText();
        }
        if (scheduleRepository.needsReason(alarm)) {
            view.showReasonText();
        }
        if (scheduleRepository.isActionAvailable(alarm)) {
            view.showActionText();
        }
        if (person != null && person.getHealthInformation() != null) {
            view.setAdditionalInfoVisible(!person.getHealthInformation().isEmpty());
            view.showLaunchInfo();
        } else {
            view.setAdditionalInfoVisible(false);
            view.hideLaunchInfo();
        }
        if (person != null && person.isHasCamera() && modulePermissions.hasRole(Role.CameraViewer)) {
            view.showLaunchCamera();
        }
        List<ExternalAppConfiguration> apps = preferences.getExternalAppConfigurations();
        view.showExternalApps(apps == null ? new ArrayList<>() : apps);
        showStep();
    }

    /** The step the alarm is at: accept until the server assigned it, then the first required step not done. */
    public AlarmState currentStep() {
        AlarmStatus status = alarm.getStatus();
        if (status != AlarmStatus.Assigned && status != AlarmStatus.AcceptedByPresence) {
            return AlarmState.ACCEPT;
        }
        int done = alarm.getState() == null ? 0 : alarm.getState().ordinal();
        if (done < AlarmState.PRESENCE.ordinal() && scheduleRepository.needsPresence(alarm)) {
            return AlarmState.PRESENCE;
        }
        if (done < AlarmState.REASON.ordinal() && scheduleRepository.needsReason(alarm)) {
            return AlarmState.REASON;
        }
        if (done < AlarmState.ACTION.ordinal() && scheduleRepository.isActionAvailable(alarm)) {
            return AlarmState.ACTION;
        }
        return AlarmState.ACKNOWLEDGE;
    }

    public void showStep() {
        AlarmState step = currentStep();
        boolean accepted = step != AlarmState.ACCEPT;
        view.setAlarmState(step);
        view.setActionButtonsVisible(accepted);
        view.setForwardButtonVisible(accepted);
        view.setSendBackVisible(accepted);
        view.setAssistanceVisible(accepted && userRepository.isDm80FeatureEnabled(Dm80Feature.Assistance));
    }

    /** Marks a step done and moves the screen on to the next one. */
    public void completeStep(AlarmState step) {
        dataManager.saveAlarmState(alarm, step);
        showStep();
    }

    /** Accept (the alarm was only peeked at, or its accept was not answered yet). */
    @Override
    public void showBack() {
        alarmController.soundPlayer.stopAlarmFor(alarm.getID());
        alarmScheduler.cancelRevokeTimer(application, alarm.getID());
        dataManager.saveAlarmState(alarm, AlarmState.ACCEPT);
        scheduleRepository.serverActions.acceptAlarm(alarm, true).subscribe(response -> {
            if (alarm.getStatus() == AlarmStatus.Assigned) {
                onAccepted();
            } else if (view != null) {
                view.showAssignedTo(alarm.getResponsePerson());
                view.close();
            }
        }, error -> {
            if (view != null) {
                view.showError(application.getString(R.string.server_no_connection), false);
            }
        });
    }

    public void onAccepted() {
        if (view == null) {
            return;
        }
        showStep();
        if (alarm.isVoiceAlarm()) {
            view.showCallbackDialog();
        }
    }

    /** Presence step by hand: only for a person without a tag, whose presence can't be shown with one. */
    @Override
    public void showHome() {
        if (hasTag(alarm.getPerson())) {
            view.showPresenceRfidError();
        } else {
            startPresence(AcknowledgeMethod.None);
        }
    }

    public void startPresence(AcknowledgeMethod method) {
        Date now = new Date();
        dataManager.saveAlarmPresenceTime(alarm, now, method);
        scheduleRepository.serverActions.startPresence(alarm.getPerson() == null ? null : alarm.getPerson().getID(), now,
                method.name(), alarm.getCode(), alarm.getID(), alarm.getPersonNameOrCode());
        view.showPresenceStarted();
        completeStep(AlarmState.PRESENCE);
    }

    /** Reason step: the reason picker over the ALARM_REASON list. */
    @Override
    public void showDialog() {
        List<ParameterItem> items = new ArrayList<>();
        for (Parameter parameter : scheduleRepository.getReasonParameters()) {
            items.add(new ParameterItem(parameter));
        }
        navigator.showAlarmReason(items, new ReasonPickerDialog.ReasonPickerListener() {
            @Override
            public void onConfirm(String selectedCode, String selectedText) {
                navigator.onAlarmReasonDismissed(null);
                if (TextUtils.isEmpty(selectedCode)) {
                    view.showReasonRequired();
                    return;
                }
                dataManager.saveAlarmReason(alarm, selectedCode);
                completeStep(AlarmState.REASON);
            }

            @Override
            public void onCancel() {
                navigator.onAlarmReasonDismissed(null);
                view.showReasonRequired();
            }
        });
    }

    /** Action step: the services the person may get. */
    @Override
    public void showOnline() {
        view.showServiceSelection(appInfoProvider.groupServices(alarm.getPerson(), new ArrayList<>()));
    }

    @Override
    public void showServices(List<Service> services) {
        dataManager.write(r -> {
            for (Service service : services) {
                alarm.getActions().add(r.copyToRealm(new Action(service)));
            }
        });
        completeStep(AlarmState.ACTION);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    /** Acknowledge step: a person with a tag is acknowledged with it (see showMessage). */
    @Override
    public void showSettings() {
        if (scheduleRepository.needsPresence(alarm) && hasTag(alarm.getPerson())) {
            view.showRfidAcknowledgeError();
        } else {
            finishAlarm(AcknowledgeMethod.None);
        }
    }

    public void finishAlarm(AcknowledgeMethod method) {
        scheduleRepository.endAlarm(alarm, new Date(), method);
        view.showAlarmFinished();
        view.close();
    }

    /** A tag was read: it verifies presence or acknowledgement when it is the person's. */
    @Override
    public void showMessage(String tagId) {
        if (alarm == null || view == null) {
            return;
        }
        AlarmState step = currentStep();
        if (step != AlarmState.PRESENCE && step != AlarmState.ACKNOWLEDGE) {
            return;
        }
        Person person = alarm.getPerson();
        if (person == null || !(tagId.equalsIgnoreCase(String.valueOf(person.getRFID()))
                || tagId.equalsIgnoreCase(String.valueOf(person.getRFIDSecond())))) {
            view.showRfidWrongTag();
        } else if (step == AlarmState.PRESENCE) {
            view.showPresenceScanned(person.getName());
            startPresence(AcknowledgeMethod.RFID);
        } else {
            finishAlarm(AcknowledgeMethod.RFID);
        }
    }

    public static boolean hasTag(Person person) {
        return person != null && !(TextUtils.isEmpty(person.getRFID()) && TextUtils.isEmpty(person.getRFIDSecond()));
    }

    /** Forward: fetch the colleagues, then let the user pick one. */
    @Override
    public void showProfile() {
        syncHandler.loadColleagues(new ConnectionCallbacks() {
            @Override
            public void onConnect() {
                mainThreadHandler.post(() -> {
                    if (view != null) {
                        view.showColleagueList(new ArrayList<>(dataManager.query(ColleagueInfo.class)
                                .notEqualTo("PersonnelCode", preferences.getPersonnelId()).findAll()));
                    }
                });
            }

            @Override
            public void onDisconnect() {
                mainThreadHandler.post(() -> {
                    if (view != null) {
                        view.showColleaguesUnavailable();
                    }
                });
            }

            @Override
            public void onRetry() {
                onDisconnect();
            }
        });
    }

    @Override
    public void showColleague(ColleagueInfo colleague) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        scheduleRepository.forwardAlarm(alarm, timestamp, colleague.getPersonnelCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                }, error -> {
                    if (view != null) {
                        view.showError(application.getString(R.string.server_no_connection), false);
                    }
                }, () -> alarmController.scheduleRevoke(alarm));
    }

    /** Send back: the alarm goes back to the server for someone else, and the screen closes. */
    @Override
    public void showLogout() {
        alarmScheduler.cancelRevokeTimer(application, alarm.getID());
        dataManager.saveAlarmStatus(alarm, AlarmStatus.Rejected);
        dataManager.saveAlarmAcknowledge(alarm, new Date(), AcknowledgeMethod.None);
        RejectAlarmAction action = new RejectAlarmAction();
        action.setRejectAlarmData(alarm.getID(), new AlarmStatusSentData(preferences.getPersonnelId(),
                settings.getPhoneNumber(), new Date(), preferences.getDepartmentId()), alarm.getDm80Uuid());
        scheduleRepository.serverActions.serverHandler.addAction(action, preferences.getDepartmentGuid());
        view.close();
    }

    /** Assistance: ask the department's colleagues for help with this alarm. */
    @Override
    public void showLogin() {
        AssistanceAlarmWithBeaconDto assistance = new AssistanceAlarmWithBeaconDto();
        assistance.assistanceType = AssitanceType.DEPARTMENT_ASSISTANCE.value;
        assistance.alarmCode = alarm.getCode();
        scheduleRepository.serverActions.reportAssistanceAlarm(assistance, preferences.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (view != null) {
                        view.showToast(R.string.assistance_request_sent);
                    }
                }, error -> {
                    if (view != null) {
                        view.showAssistanceFailed();
                    }
                });
    }

    /** Call back: wait for the call, tell the server when it has ended, or the user when it never came. */
    @Override
    public void showTerms() {
        callDialog = view.createWaitingDialog();
        callStarted = false;
        callListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                if (state != TelephonyManager.CALL_STATE_IDLE) {
                    callStarted = true;
                } else if (callStarted) {
                    endCallWait();
                    scheduleRepository.sendCallEnded(alarm.getID());
                }
            }
        };
        telephonyManager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
        mainThreadHandler.postDelayed(() -> {
            if (callListener != null && !callStarted) {
                endCallWait();
                if (view != null) {
                    view.showCallNotReceived();
                }
            }
        }, CALL_TIMEOUT_MS);
    }

    public void endCallWait() {
        if (callListener != null) {
            telephonyManager.listen(callListener, PhoneStateListener.LISTEN_NONE);
            callListener = null;
        }
        if (callDialog != null) {
            callDialog.dismiss();
            callDialog = null;
        }
    }

    /** More info: the person's health information. */
    @Override
    public void showAbout() {
        if (person != null) {
            navigator.showHealthInfo(new ArrayList<>(person.getHealthInformation()));
        }
    }

    /** Launch info: the person's card. */
    @Override
    public void showLaunchInfoDetails() {
        if (person != null) {
            navigator.openPerson(person.getID());
        }
    }

    @Override
    public void launchCamera() {
        hideCamera();
    }

    @Override
    public void openExternalApp(Context context, ExternalAppConfiguration config) {
        ExternalAppLauncher launcher = new ExternalAppLauncher(config);
        Intent intent = launcher.createIntent().orElse(null);
        if (intent == null) {
            view.showExternalConfigError();
        } else {
            launcher.launch(context, launcher.prepare(intent).get(), config.name);
        }
    }

    /** The screen is shown: its alarm no longer rings or runs out. */
    @Override
    public void showOffline() {
        if (alarm != null && alarm.isValid()) {
            alarmController.soundPlayer.stopAlarmFor(alarm.getID());
            view.showMessage(alarm.getID());
        }
    }

    /** The screen is shown: an alarm someone else took meanwhile closes it. */
    @Override
    public void clearSession() {
        if (alarm != null && alarm.isValid() && alarm.getStatus() == AlarmStatus.Revoked) {
            view.showAssignedTo(alarm.getResponsePerson());
            view.close();
        }
    }

    @Override
    public void hideMenu() {
        endCallWait();
    }

    @Override
    public void detachView() {
        if (alarm == null || alarmSubscription != null) {
            return;
        }
        alarmSubscription = ((io.reactivex.Flowable<Alarm>) alarm.asFlowable())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(changed -> {
                    if (view != null && changed.isValid() && changed.getStatus() == AlarmStatus.Revoked) {
                        clearSession();
                    }
                }, error -> {
                });
    }

    @Override
    public void onStart() {
        endCallWait();
        if (alarmSubscription != null) {
            alarmSubscription.dispose();
            alarmSubscription = null;
        }
        super.onStart();
    }
}
