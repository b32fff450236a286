/*
 * Runs the alarm list screen. It builds an AlarmAdapter over a RecyclerView, passes row actions to
 * the presenter, and turns presenter results into dialogs, messages and count labels. Lifecycle
 * calls come in pairs: setUpDependencies registers the presence broadcast receiver that
 * onDestroyView unregisters, and each onResume starts a ten-second refresh that onPause ends.
 * Whether the fragment listens for values on the shared listener depends on the Presence feature,
 * which onStart, onResume, onPause and onDestroyView check, and also on presence broadcasts.
 * Several paths remove the NFC tag from the activity's intent once a scan has been handled.
 */
package app.alarms.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import g.a.n_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core2.Marker;
import app.data.FeatureManager;
import app.di.component.AppComponent;
import app.alarm.view.AlarmView;
import app.bluetooth.VibrationHelper;
import app.ui.base2.BasePresenterFragment;
import app.ui.base2.ValueListener;
import app.ui.dialog.DialogBuilder;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.AlarmActivity;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.domain.Dm80Feature;

public class AlarmListFragment extends BasePresenterFragment<app.alarm.presenter.AlarmView, AlarmView> implements AlarmView, ValueListener {
    public TextView alarmsCountText;
    public TextView presencesCountText;
    public TextView emptyListText;
    public RecyclerView alarmRecyclerView;
    public AlarmHost host;
    /**
     * Created anew in each onResume and ended in onPause; it is null before the first resume.
     */
    public g.a.x.b_2 refreshSubscription;
    public AlarmAdapter alarmAdapter;
    /**
     * Dismissed and cleared in onPresenceFinished when it is set.
     */
    public DialogBuilder progressDialog;
    public final PresenceReceiver presenceReceiver;
    public View ongoingLayout;

    public FeatureManager features;

    /**
     * One receiver per fragment, registered in setUpDependencies and unregistered in
     * onDestroyView.
     */
    public AlarmListFragment() {
        this.presenceReceiver = new PresenceReceiver();
    }

    @Override
    public String getScreenName() {
        return "Alarm List";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_list;
    }

    @Override
    public void injectComponent(Marker marker) {
        AppComponent.SubComponent.FeatureComponent component = (AppComponent.SubComponent.FeatureComponent) marker;
        navigator = component.subComponent.appComponent().preferences.get();
        messenger = component.subComponent.appComponent().toastHelperProvider.get();
        preferences = component.subComponent.appComponent().modulePermissions.get();
        screenTracker = component.subComponent.appComponent().analytics.get();
        presenter = component.mainMenuPresenter.get();
        features = component.subComponent.appComponent().userRepository.get();
    }

    @Override
    public void setUpDependencies(View view, Bundle savedInstanceState) {
        ongoingLayout = view.findViewById(R.id.layout_ongoing);

        alarmsCountText = view.findViewById(R.id.alarms);
        presencesCountText = view.findViewById(R.id.presences);
        emptyListText = view.findViewById(R.id.empty_list);

        alarmRecyclerView = view.findViewById(R.id.list);
        alarmRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // navigator becomes the adapter's session prefs, so the row count depends on its session
        // state.
        alarmAdapter = new AlarmAdapter(getActivity(), features, navigator);
        alarmRecyclerView.setAdapter(alarmAdapter);

        IntentFilter presenceFilter = new IntentFilter("com.dravavia.tesapp.update.presence");
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(presenceReceiver, presenceFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(presenceReceiver, presenceFilter);
        }

        alarmAdapter.listener = new AlarmAdapter.AlarmActionListener() {
            @Override
            public void onAlarmClicked(Alarm alarm) {
                presenter.scheduleAlarm(alarm, getActivity());
                // The cast assumes host is an AlarmActivity; a click schedules a longer auto-close
                // than onResume does.
                if (host != null) {
                    ((AlarmActivity) host).scheduleAutoClose(120);
                }
            }

            @Override
            public void onSwipeStateChanged(Alarm alarm, boolean scheduledForRejecting) {
                // Swiping a row sends true and undo sends false.
                presenter.setAlarmEnabled(alarm, scheduledForRejecting);
            }

            @Override
            public void onAlarmRejected(Alarm alarm) {
                // Actually cancel the alarm
                presenter.cancelAlarm(alarm, getActivity());
                // Posting delays the adapter call until the view's message queue runs it, so it
                // happens after the current click or swipe callback has returned.
                alarmRecyclerView.post(() -> {
                    alarmAdapter.d();
                });
            }
        };

        // Dropping the tag after a dismiss keeps the same scan from being handled again.
        ongoingLayout.setOnClickListener(view1 -> {
            presenter.dismissAlarm();
            // Clear the scanned NFC tag from the current intent
            getActivity().getIntent().removeExtra(NfcAdapter.EXTRA_TAG);
        });

        // Shows the empty text when there are no rows or every alarm is rejected; for example,
        // three rejected alarms give a count of 3 but still show it, because rejected rows draw
        // neither panel.
        alarmAdapter.a_4.registerObserver(new RecyclerView.f_2() {
            @Override
            public void a() {
                if ((alarmAdapter.getItemCount() == 0)
                        || (alarmAdapter.alarms != null && alarmAdapter.alarms.stream().allMatch(Alarm::isRejected))) {
                    emptyListText.setVisibility(View.VISIBLE);
                } else {
                    emptyListText.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showWarningDialog() {
        // Closes any dialog on screen before the warning appears.
        listener.hideDialog();

        final DialogBuilder dialog = new DialogBuilder(getActivity());

        dialog.setTitleResource(R.string.warning);
        dialog.setMessageResource(R.string.alarm_message);
        dialog.setCancelButton(R.string.ok, null);
        dialog.show();
    }

    @Override
    public void showConnectionError() {
        listener.showAlert(R.string.warning, R.string.server_missing_connection);
    }

    @Override
    public void setAlarms(List<Alarm> alarms) {
        // The adapter sees two states in turn, first no list (getItemCount gives 0) and then the
        // new list, with a_4.b() after each.
        alarmAdapter.alarms = null;
        alarmAdapter.a_4.b();
        alarmAdapter.alarms = alarms;
        alarmAdapter.a_4.b();
    }

    @Override
    public void showSendingRequest() {
        listener.showMessage(R.string.sending_alarm_request);
    }

    @Override
    public void hideSendingProgress() {
        listener.hideDialog();
    }

    public void reloadAlarms() {
        alarmAdapter.a_4.b();
    }

    @Override
    public void showStartPresenceHint() {
        showWarning(R.string.start_presence_in_alarm_view);
        // Clear the scanned NFC tag from the current intent
        getActivity().getIntent().removeExtra(NfcAdapter.EXTRA_TAG);
    }

    @Override
    public void showEndPresenceHint() {
        showWarning(R.string.end_presence_in_alarm);
        // Clear the scanned NFC tag from the current intent
        getActivity().getIntent().removeExtra(NfcAdapter.EXTRA_TAG);
    }

    @Override
    public void showAssignedToOther(String responsePerson) {
        listener.hideDialog();

        // An empty responder name is reported as an expired response time rather than as an
        // assignment to someone.
        if (TextUtils.isEmpty(responsePerson)) {
            showInfo(R.string.response_time_expired);
        }
        else {
            showInfoText(getString(R.string.assigned_to_someone_else, responsePerson));
        }
    }

    @Override
    public void showNoPersonFound() {
        showError(R.string.rfid_no_person_found);
    }

    @Override
    public void showCantStartPresence() {
        showError(R.string.cant_start_presence);
    }

    @Override
    public void showAlreadyStarted(String name, String startDate) {
        showErrorText(getString(R.string.presence_already_started, name, startDate));
    }

    @Override
    public void showCantStartMore() {
        showErrorText(getString(R.string.cant_start_more_presence));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Mirrors onStart, which adds the value listener under the same feature check.
        if (features.isDm80FeatureEnabled(Dm80Feature.Presence)) {
            listener.removeValueListener(this);
        }
        // Pairs with the registration in setUpDependencies; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(presenceReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getIntent().removeExtra(NfcAdapter.EXTRA_TAG);
        // The listener set in onResume stays; adding it again here would take the tags from a
        // fragment replacing this one, which Android (android.app fragments, target SDK 26 and up)
        // resumes before this one pauses.
        if (!features.isDm80FeatureEnabled(Dm80Feature.Presence)) {
            listener.removeValueListener(this);
        }
        if (refreshSubscription != null) {
            // Paired with the subscription built in onResume, which creates a new one on every
            // resume.
            refreshSubscription.b();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With Presence on, the listener is added as in onStart; with it off, any registration
        // left behind by a presence broadcast is removed.
        if (features.isDm80FeatureEnabled(Dm80Feature.Presence)) {
            listener.addValueListener(this);
        } else {
            listener.removeValueListener(this);
        }

        // host must be an AlarmActivity; this auto-close value is shorter than the one a card
        // click schedules.
        if (host != null) {
            ((AlarmActivity) host).scheduleAutoClose(10);
        }

        // Refresh the list every ten seconds so the relative times stay current
        refreshSubscription = n_2.r(10L, TimeUnit.SECONDS)
                .v(g.a.w.a.a.a())
                .A(this::refreshAlarms, g.a.z.b.a.e_3,
                        g.a.z.b.a.c, g.a.z.b.a.d);
    }

    @Override
    public void onStart() {
        // The activity must be an AlarmActivity, or the cast below throws ClassCastException.
        super.onStart();
        ((AlarmActivity) getActivity()).setCurrentFragment(this);

        if (features.isDm80FeatureEnabled(Dm80Feature.Presence)) {
            listener.addValueListener(this);
        }
        listener.dismissDialog();
    }

    @Override
    public void onPresenceFinished(final String personName) {
        showInfoText(getString(R.string.presence_finished_at, personName));
        // Vibrates for half as long as onPresenceScanned (300 against 600).
        VibrationHelper.vibrateDuration(getActivity(), 300);

        // Removes the tag once a presence is finished, so the same scan is not processed again.
        getActivity().getIntent().removeExtra(NfcAdapter.EXTRA_TAG);

        if (progressDialog != null) {
            progressDialog.dialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onPresenceScanned(final String personName) {
        showInfoText(getString(R.string.presence_scanned, personName));
        VibrationHelper.vibrateDuration(getActivity(), 600);
    }

    @Override
    public void onValueCleared(String key) {
        // Don't need to do anything at this point
    }

    @Override
    public void onValueChanged(String message) {
        // Present the notification
        presenter.showNotification(getActivity(), message);
    }

    public class PresenceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing presence_enabled extra reads as false, so such a broadcast removes the
            // listener.
            boolean isActive = intent.getBooleanExtra("presence_enabled", false);
            if (isActive) {
                listener.addValueListener(AlarmListFragment.this);
            } else {
                listener.removeValueListener(AlarmListFragment.this);
            }
        }
    }

    /**
     * Called on every tick of the refresh started in onResume, and makes the same adapter call as
     * reloadAlarms.
     */
    public void refreshAlarms(Long tick) throws Exception {
        alarmAdapter.a_4.b();
    }

    @Override
    public void updateCounts(int presentAlarms, int presentPresent) {
        // The ongoing layout is shown on every call, even when both counts are 0; only
        // hidePresenceLayout hides it.
        ongoingLayout.setVisibility(View.VISIBLE);

        // Uses the singular label for exactly one, so 1 gives the alarm string and 2 the alarms
        // string; a count of 0 keeps the old text, which is then hidden below.
        if (presentAlarms > 0) {
            alarmsCountText.setText(getString(R.string.ongoing_with_count,
                    presentAlarms, getString(presentAlarms == 1 ? R.string.alarm : R.string.alarms)));
        }

        if (presentPresent > 0) {
            presencesCountText.setText(getString(R.string.ongoing_with_count,
                    presentPresent, getString(presentPresent == 1 ? R.string.presence : R.string.presences)));
        }

        alarmsCountText.setVisibility(presentAlarms > 0 ? View.VISIBLE : View.GONE);
        presencesCountText.setVisibility(presentPresent > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoading() {
        listener.hideDialog();
    }

    @Override
    public void hidePresenceLayout() {
        ongoingLayout.setVisibility(View.GONE);
    }

    /**
     * Has no members; every use of host casts it to AlarmActivity.
     */
    public interface AlarmHost {}
}
