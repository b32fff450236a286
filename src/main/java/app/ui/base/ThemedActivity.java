/*
 * Extends the session activity with toolbar behaviour: count badges for unhandled alarms and
 * unread messages, a lock search entry that needs location access, and a two-tap staff security
 * alarm sent through a bound BeaconService. onCreate takes the dependencies from the DI components
 * and builds the standby and blink runnables. onSessionResumed binds the service and subscribes to
 * alarms, the menu callbacks wire the toolbar items, and onSessionPaused undoes the binding and
 * resets the alarm. The IDLE, STANDBY and ALARM state is shared by triggerAlarm, both runnables,
 * the service listener and the pause handler.
 */
package app.ui.base;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import g.a.z.e.b.n_2;

import java.util.List;

import app.data.FeatureManager;
import app.data.LocationSettingsHelper;
import app.data.ModulePermissions;
import app.session.SessionUserPrefs;
import app.ui.dialog.ToastHelper;
import app.core.Analytics;
import app.alarm.AlarmPlayer;
import ui.navigation.Navigator;
import app.data.RequestCode;
import app.ui.base2.LocationRequester;
import app.keychain.lock.LockSearchFragment;
import app.alarm.service.ConnectionStatusPresenter;
import app.ui.dialog.DialogBuilder;
import app.di.component.AppComponent;
import app.data.repository.LockManager;
import app.wakelock.WakeLockManager;
import app.domain.lock.PermissionDelegate;
import app.beacon.task.EmergencyAlarmTask;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.AlarmActivity;
import se.dravavia.utforarapp.background.services.BeaconService;
import se.dravavia.utforarapp.domain.Dm80Feature;
import timber.log.Timber;

/**
 * Base activity with the toolbar actions: alarm and message badges,
 * lock search and the staff security beacon alarm.
 */
public abstract class ThemedActivity extends SessionActivity implements
        LocationRequester {

    /**
     * When true, the search lock, alarm, message and emergency icons are tinted with
     * toolbar_icon_alt_color, and the lock icon is swapped for its alt variant.
     */
    public boolean altToolbarIcons;

    public FeatureManager featureAccess;
    public SessionUserPrefs sessionState;
    public ToastHelper mapProvider;
    public ModulePermissions syncHelper;
    public FeatureManager workerProvider;
    public Navigator tourSource;
    public Analytics analytics;
    public AlarmPlayer tourProvider;
    public LocationSettingsHelper sessionPolicy;
    /**
     * The screen's wish for the toolbar; fragments set it and rebuild the menu.
     */
    public boolean toolbarVisible = true;
    /**
     * A fragment that takes the toolbar over (overrideToolbar) keeps it hidden until it hands it
     * back to the activity.
     */
    public Object toolbarOwner = this;
    public boolean overrideToolbar;
    public boolean activityVisible;
    public boolean useAppBackground;
    public LocationRequester lockActions;

    /**
     * Shows the search lock item even when the Performer role and Lock module check fails, unless
     * the Bluetooth check hides it.
     */
    public boolean allowLockSearch;

    public LocationSettingsHelper locationPermissions;

    /**
     * One-shot flag: set in onCreate and cleared by the first onPrepareOptionsMenu, so the
     * location permission explanation is requested once per activity instance.
     */
    public boolean needsPermissionCheck;

    /**
     * When true, onPrepareOptionsMenu hides the search lock item, just as it does when the device
     * has no default Bluetooth adapter.
     */
    public boolean bluetoothAvailable = false;

    public BeaconService beaconService;
    /**
     * Tracks whether beaconConnection is bound, so onSessionResumed binds only once and
     * onSessionPaused unbinds only a live binding.
     */
    public boolean isBound;

    public Handler handler = new Handler();
    public Runnable standbyTimeout;
    public Runnable alarmBlink;
    public ConnectionStatusPresenter presenter;
    public MenuItem messageMenuItem;
    public TextView messageBadge;
    public TextView alarmBadge;
    public g.a.x.b_2 alarmSubscription;
    public g.a.x.b_2 messageSubscription;

    public enum AlarmState {
        IDLE,
        STANDBY,
        ALARM
    }

    /**
     * Parity drives the emergency icon: each toggleAlarmIcon increments it, an odd count tints the
     * icon red and an even count restores the normal warning icon.
     */
    public int blinkCount;

    /**
     * Moves IDLE to STANDBY on the first emergency tap and STANDBY to ALARM on a second tap within
     * the timeout; resetAlarmState and onSessionPaused return it to IDLE.
     */
    public AlarmState state = AlarmState.IDLE;
    public MenuItem emergencyMenuItem;
    public DialogBuilder alarmDialog;

    public LockSearchFragment progressFragment;

    public WakeLockManager connectionChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lock manager is fetched from the app component and held only in this local.
        LockManager lockManagerProvider = ((AppComponent) this.appComponent).lockManager.get();
        progressFragment = new LockSearchFragment();
        lockActions = this;

        AppComponent.SubComponent subComponent = (AppComponent.SubComponent) this.activityComponent;

        dataManager = subComponent.appComponent().dataManager.get();
        sessionState = subComponent.appComponent().preferences.get();
        mapProvider = subComponent.appComponent().toastHelperProvider.get();
        syncHelper = subComponent.appComponent().modulePermissions.get();
        workerProvider = subComponent.appComponent().userRepository.get();
        tourSource = subComponent.navigator.get();
        analytics = subComponent.appComponent().analytics.get();
        tourProvider = subComponent.appComponent().alarmNotifier.get();
        featureAccess = subComponent.appComponent().userRepository.get();
        connectionChecker = subComponent.appComponent().wakeLockManager.get();
        sessionPolicy = subComponent.locationSettingsHelper.get();
        locationPermissions = subComponent.locationSettingsHelper.get();

        presenter = subComponent.appComponent().statusChecker.get();

        // Set here so the permission explanation in onPrepareOptionsMenu is shown for each newly
        // created activity.
        needsPermissionCheck = true;

        // Posted 2000 ms after the first tap; if the user has not tapped again by then, the state
        // is still STANDBY and the alarm is disarmed, while after a second tap the state is ALARM
        // and this does nothing.
        standbyTimeout = new Runnable() {
            @Override
            public void run() {
                if (state == AlarmState.STANDBY) {
                    resetAlarmState();
                }
            }
        };

        // Blinks the emergency icon every 250 ms for at most 40 ticks, about ten seconds, while
        // the state stays ALARM; it then resets the alarm, and a cancel or pause ends it early.
        alarmBlink = new Runnable() {
            public int ticks = 0;

            @Override
            public void run() {
                // A new alarm reaches its first tick with blinkCount 2 (standby and alarm toggles).
                if (blinkCount == 2) {
                    // Example: the first tap moves blinkCount from 0 to 1 and the second tap moves
                    // it to 2, so the first tick after sending sees 2 and restarts the count.
                    // Later ticks have already raised blinkCount past 2.
                    ticks = 0;
                }
                ticks++;
                toggleAlarmIcon();
                // The state check stops the blinking once the alarm has been cancelled or reset
                // elsewhere, and the tick limit stops it if nothing else does.
                if (state == AlarmState.ALARM && ticks < 40) {
                    handler.postDelayed(this, 250L);
                } else {
                    resetAlarmState();
                    ticks = 0;
                }
            }
        };
    }

    /**
     * Hides the action bar while a fragment has taken it over and shows it again afterwards.
     */
    public final void updateToolbar() {
        d.b.k.a bar = A();
        if (bar != null) {
            if (overrideToolbar) {
                bar.f();
            } else {
                bar.w();
            }
        }
    }

    /**
     * Rebuilds the toolbar's menu, so its icons and badges follow the new colours.
     */
    public final void refreshToolbar() {
        invalidateOptionsMenu();
    }

    /**
     * SRC_IN keeps the icon's shape and replaces all its colours with the given colour resource.
     */
    public final void tintMenuItem(MenuItem item, int color_id) {
        item.getIcon().setColorFilter(getColor(color_id), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Used for items shown through a custom action view; the tint is applied to the view with id
     * icon inside it, and a missing menu item is skipped.
     */
    public final void tintMenuIcon(Menu menu, int id, int colorId) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            ImageView icon = (ImageView) item.getActionView().findViewById(R.id.icon);
            icon.setColorFilter(getColor(colorId), PorterDuff.Mode.SRC_IN);
        }
    }

    public final void toggleAlarmIcon() {
        if (++blinkCount % 2 == 0) {
            emergencyMenuItem.setIcon(R.drawable.ic_warning);
            if (altToolbarIcons) {
                tintMenuItem(emergencyMenuItem, R.color.toolbar_icon_alt_color);
            }
        } else {
            tintMenuItem(emergencyMenuItem, android.R.color.holo_red_dark);
        }
    }

    /**
     * blinkCount is cleared even before the menu exists, so the next alarm always starts from an
     * even count and the first toggle turns red.
     */
    public final void resetToolbarIcon() {
        blinkCount = 0;

        if (emergencyMenuItem == null) {
            return;
        }

        emergencyMenuItem.setIcon(R.drawable.ic_warning);
        if (altToolbarIcons) {
            tintMenuItem(emergencyMenuItem, R.color.toolbar_icon_alt_color);
        }
    }

    /**
     * Common teardown for the timeout, the end of blinking, a dialog cancel and a sent alarm: it
     * stops the beacon, drops the dialog and restores the icon.
     */
    private void resetAlarmState() {
        state = AlarmState.IDLE;

        beaconService.stop();

        if (alarmDialog != null) {
            alarmDialog.dialog.dismiss();
        }

        alarmDialog = null;

        resetToolbarIcon();
    }

    /**
     * Installed on the service when it connects and again when an alarm starts; onSessionPaused
     * detaches it before unbinding.
     */
    public BeaconService.Listener beaconListener
            = new BeaconService.Listener() {

        @Override
        public void onAlarmSent() {

            if (alarmDialog != null) {
                // Once the alarm has gone out, cancel is hidden so the dialog shows only the sent
                // message for two seconds before onAlarmDone closes it.
                alarmDialog.cancelButton.setVisibility(View.GONE);
                alarmDialog.setMessageResource(R.string.beacon_alarm_have_been_sent);
                new Handler().postDelayed(this::onAlarmDone, 2000L);
            }
        }

        @Override
        public void onBeaconReset() {

        }

        public void onAlarmDone() {
            // The delayed callback can arrive after the activity is gone, so it then leaves the
            // dialog and service untouched.
            if (!isDestroyed()) {
                if (alarmDialog != null) {
                    alarmDialog.dialog.dismiss();
                }
                resetAlarmState();
            }
        }
    };

    public ServiceConnection beaconConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Timber.d("Attached to BeaconService.");

            BeaconService.LocalBinder localBinder = (BeaconService.LocalBinder) service;
            beaconService = localBinder.getService();
            isBound = true;

            // Attaching the listener here means alarm callbacks reach this activity as soon as the
            // binding is live.
            beaconService.listener = beaconListener;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            isBound = false;
            beaconService = null;
            Timber.d("Disconnected from BeaconService.");
        }
    };

    @Override
    public void onSessionResumed() {
        if (!isBound) {
            bindService(new Intent(this, BeaconService.class), beaconConnection, Context.BIND_AUTO_CREATE);
            Timber.d("Binding to BeaconService.");
        } else {
            Timber.d("already Binded to BeaconService.");
        }
        // Subscribing here as well as in onCreateOptionsMenu restarts the alarm badge after a
        // pause, even when the menu is not rebuilt.
        subscribeAlarms();
        // The activity is assigned before the first toolbar update so the presenter has a target.
        presenter.activity = this;
        presenter.updateToolbar();
    }

    @Override
    public void onSessionPaused() {

        // An alarm already being sent keeps its beacon running; a beacon that is only armed in
        // STANDBY is stopped.
        if (beaconService != null && state != AlarmState.ALARM) {
            beaconService.stop();
        }

        state = AlarmState.IDLE;

        if (alarmDialog != null) {
            alarmDialog.dialog.dismiss();
        }

        alarmDialog = null;

        resetToolbarIcon();

        // Both runnables are removed so no timeout or blink tick fires against a paused activity
        // after the state has been reset.
        handler.removeCallbacks(standbyTimeout);
        handler.removeCallbacks(alarmBlink);

        if (isBound) {
            if (beaconService != null) {
                beaconService.listener = null;
            }

            unbindService(beaconConnection);
            isBound = false;
            Timber.d("Unbinding from BeaconService.");
        }

        alarmSubscription.b();

        if (messageSubscription != null) {
            messageSubscription.b();
        }

        if (progressFragment.isAdded()) {
            progressFragment.dismiss();
        }
    }

    /**
     * A cancel from the alarm dialog before the alarm is sent leads back to IDLE and stops the
     * beacon.
     */
    public DialogBuilder.CancelCallback dialogCancelListener = new DialogBuilder.CancelCallback() {
        @Override
        public void onCancel() {
            resetAlarmState();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        if (syncHelper.isAlarmEnabled()) {

            View alarmAction = menu.findItem(R.id.alarm).getActionView();

            // A tap on the alarm badge opens AlarmActivity; FLAG_ACTIVITY_CLEAR_TOP reuses an
            // existing instance in the task, and the extras tell it the drawer is disabled and
            // that the badge started it.
            alarmAction.setOnClickListener(v -> {
                Intent intent = new Intent(ThemedActivity.this, AlarmActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("disable_drawer", true);
                intent.putExtra("alarm_badge_clicked", true);
                startActivity(intent);
            });

            alarmBadge = (TextView) alarmAction.findViewById(R.id.badge);

            subscribeAlarms();
        } else {
            // With alarms disabled the item is removed, so alarmBadge stays null and updateBadge
            // skips alarm counts.
            menu.removeItem(R.id.alarm);
        }

        messageMenuItem = menu.findItem(R.id.message);
        View messageAction = messageMenuItem.getActionView();
        messageAction.setOnClickListener(v -> tourSource.openMessages());

        messageBadge = (TextView) messageAction.findViewById(R.id.badge);
        if (messageSubscription != null && !messageSubscription.f()) {
            messageSubscription.b();
        }
        // Only subscribe to unread messages when a session exists.
        if (sessionState != null && sessionState.hasSession()) {
            messageSubscription = dataManager.getUnreadMessages()
                    .h()
                    .s(messages -> {
                        // The message item is made visible once unread messages exist; this code
                        // never hides it again when the count drops to zero.
                        if (messageMenuItem != null && (!messageMenuItem.isVisible() && messages.size() > 0)) {
                            messageMenuItem.setVisible(true);
                        }
                        updateBadge(messageBadge, messages);
                    }, g.a.z.b.a.e_3, g.a.z.b.a.c, n_2.INSTANCE);
        }

        // Kept for toggleAlarmIcon and resetToolbarIcon; it must be set before
        // onPrepareOptionsMenu, which tints it and may hide it.
        emergencyMenuItem = menu.findItem(R.id.emergency);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If we are passing this to super, make sure we return the value if it was successfully consumed
        if (super.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == R.id.search_lock) {
            // The lock search runs only when fine location permission is granted, then goes
            // through lockActions, which onCreate sets to this activity.
            PermissionDelegate.requestPermissionThen(this,
                    R.string.locks_need_location_permission,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    () -> lockActions.requestLocation());

        } else if (item.getItemId() == R.id.emergency) {
            PermissionDelegate.requestPermissionThen(this,
                    R.string.location_permission_staff_security,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    this::triggerAlarm);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem searchLock = menu.findItem(R.id.search_lock);

        // show Search Locks menu only when user have Role: Performer and Lock Module
        boolean isVisible = (syncHelper.hasRole(Role.Performer)
                && syncHelper.hasModule(se.dravavia.android.network.incoming.responses.login.Module.Lock)) || allowLockSearch;
        searchLock.setVisible(isVisible);

        boolean hideByBluetooth = bluetoothAvailable || BluetoothAdapter.getDefaultAdapter() == null;
        if (hideByBluetooth) {
            searchLock.setVisible(false);
        }

        if (altToolbarIcons) {
            searchLock.setIcon(R.drawable.ic_ab_key_alt);
            tintMenuIcon(menu, R.id.alarm, R.color.toolbar_icon_alt_color);
            tintMenuIcon(menu, R.id.message, R.color.toolbar_icon_alt_color);
            tintMenuItem(emergencyMenuItem, R.color.toolbar_icon_alt_color);
        }

        // The emergency action needs both the StaffSecurity DM80 feature and alarms enabled; if
        // either is missing the item is hidden.
        if (!workerProvider.isDm80FeatureEnabled(Dm80Feature.StaffSecurity) || !syncHelper.isAlarmEnabled()) {
            emergencyMenuItem.setVisible(false);
        }

        if (needsPermissionCheck) {
            needsPermissionCheck = false;

            boolean dm80Assistance = featureAccess.isDm80FeatureEnabled(Dm80Feature.Assistance);
            boolean dm80StaffSecurity = featureAccess.isDm80FeatureEnabled(Dm80Feature.StaffSecurity);

            // The explanation text follows the enabled features: both, only staff security or only
            // assistance. With neither, it stays -1 and no permission is requested.
            int explanationId = -1;
            if (dm80StaffSecurity && dm80Assistance) {
                explanationId = R.string.location_permission_staff_security_and_assistance;
            } else if (dm80StaffSecurity) {
                explanationId = R.string.location_permission_staff_security;
            } else if (dm80Assistance) {
                explanationId = R.string.location_permission_assistance;
            }

            if (explanationId != -1) {
                PermissionDelegate.requestPermissions(this, explanationId, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }

        return true;
    }

    // The first tap arms the alarm (standby); a second tap before the standby timeout sends it.
    public void triggerAlarm() {
        if (beaconService == null) {
            return;
        }
        if (connectionChecker.isNetworkConnected()) {
            if (state == AlarmState.IDLE) {
                state = AlarmState.STANDBY;
                beaconService.start();
                // blinkCount becomes odd here, so the icon turns red to show that the alarm is
                // armed.
                toggleAlarmIcon();
                // Removing the callback before posting means a second tap sequence never leaves
                // two timeouts pending.
                handler.removeCallbacks(standbyTimeout);
                handler.postDelayed(standbyTimeout, 2000L);
            } else if (state == AlarmState.STANDBY) {
                state = AlarmState.ALARM;
                alarmDialog = new DialogBuilder(ThemedActivity.this);
                alarmDialog.setTitleResource(R.string.assault_alarm);
                alarmDialog.setMessageResource(R.string.beacon_alarm_will_be_sent_soon);
                alarmDialog.setCancelButton(R.string.cancel, dialogCancelListener);
                alarmDialog.show();

                // The service is switched to EMERGENCY mode at once, but EmergencyAlarmTask runs
                // on the service's handler only after 3000 ms, leaving a window in which cancel
                // can reset everything.
                beaconService.state = BeaconService.Mode.EMERGENCY;
                beaconService.handler.postDelayed(new EmergencyAlarmTask(beaconService), 3000L);
                toggleAlarmIcon();
                handler.postDelayed(alarmBlink, 250L);
                // The listener is attached again so onAlarmSent reaches this activity even if it
                // was cleared since the service connected.
                beaconService.listener = beaconListener;
            }
        } else {
            showErrorMessage(R.string.login_no_connection);
        }
    }

    @Override
    public void requestLocation() {
        // With airplane mode on, the user is shown a dialog instead of the location request.
        if (locationPermissions.isAirplaneModeOn()) {
            locationPermissions.showAirplaneModeDialog();
        } else {
            locationPermissions.requestSetting(RequestCode.LOCATION, success -> {
                if (success) {
                    // The lock search dialog opens only after the location setting request reports
                    // success; on failure nothing is shown.
                    showDialogFragment(progressFragment);
                }
            });
        }
    }

    public final void subscribeAlarms() {
        // The previous alarm subscription is checked before a new one replaces it, since both
        // onSessionResumed and onCreateOptionsMenu call this method.
        if (alarmSubscription != null && !alarmSubscription.f()) {
            alarmSubscription.b();
        }

        alarmSubscription = dataManager.getAlarms(AlarmStatus.Unhandled)
                .h()
                .s(alarms -> {
                    // alarmBadge is null until the menu has been created with alarms enabled;
                    // updateBadge then ignores the result.
                    updateBadge(alarmBadge, alarms);
                }, g.a.z.b.a.e_3, g.a.z.b.a.c, n_2.INSTANCE);
    }

    /**
     * A null badge is skipped. Example: three items show the text 3; an empty list makes the badge
     * INVISIBLE rather than GONE, so the toolbar layout keeps its space.
     */
    public final void updateBadge(TextView badge, List<?> items) {
        if (badge != null) {
            int count = items.size();

            if (count > 0) {
                badge.setText(String.valueOf(count));
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.INVISIBLE);
            }
        }
    }
}
