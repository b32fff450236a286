/*
 * Reflects connection and reinstall state in the activity's toolbar and escalates repeated
 * disconnections to the alarm player. onConnectedStatusChanged records each status report, counts
 * consecutive disconnections while the alarm module is present, and then calls updateToolbar,
 * which posts one of three toolbar routines through uiHandler. checkReinstallRequired can
 * separately raise the reinstall dialog and set the flag that also steers the toolbar choice. The
 * activity field must be assigned from outside before any toolbar or dialog routine has an effect;
 * while it is null they return without doing anything.
 */
package app.alarm.service;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;

import d.b.k.a;

import app.ui.base.ThemedActivity;
import app.data.ModulePermissions;
import app.alarm.AlarmPlayer;
import app.bluetooth.MainThreadHandler;
import app.ui.dialog.DialogBuilder;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.tesrest.AlarmConnectionMonitor;

public class ConnectionStatusPresenter implements AlarmConnectionMonitor.ConnectionListener {
    public final ModulePermissions connectionState;
    public final AlarmPlayer alarmStatus;
    public final MainThreadHandler uiHandler;

    public DialogBuilder dialog;
    public Runnable pendingTask;
    public ThemedActivity activity;
    /**
     * Starts true so the normal toolbar is chosen until a status report says otherwise.
     */
    public boolean connected = true;
    public boolean showReinstallPrompt = false;
    public int failedChecks = 0;

    public ConnectionStatusPresenter(ModulePermissions connectionState,
                                     AlarmPlayer alarmStatus,
                                     MainThreadHandler uiHandler) {
        this.connectionState = connectionState;
        this.alarmStatus = alarmStatus;
        this.uiHandler = uiHandler;
    }

    public final void showDisconnectedToolbar() {
        // Without the alarm module nothing is changed here, so updateToolbar's disconnected branch
        // leaves the toolbar as it was.
        if (connectionState.hasAlarmModule()) {
            if (activity != null) {
                a bar = activity.A();
                if (bar != null) {
                    bar.m(new ColorDrawable(d.h.e.a.c(activity, R.color.button_red_color_active)));
                    bar.q(true);
                    bar.u(R.string.toolbar_title_disconnected);
                }
            }
        }
    }

    public final void showNoAlarmsToolbar() {
        if (activity == null) {
            return;
        }
        a bar = activity.A();
        if (bar != null) {
            bar.m(new ColorDrawable(d.h.e.a.c(activity, R.color.button_red_color_active)));
            bar.q(true);
            bar.u(R.string.toolbar_no_alarms);
        }
    }

    public final void restoreNormalToolbar() {
        if (activity != null) {
            a bar = activity.A();
            if (bar != null) {
                // Picks app_bg or theme_primary depending on the activity's altToolbarIcons flag,
                // and passes false to q where both warning variants pass true.
                if (activity.altToolbarIcons) {
                    bar.m(new ColorDrawable(d.h.e.a.c(activity, R.color.app_bg)));
                } else {
                    bar.m(new ColorDrawable(d.h.e.a.c(activity, R.color.theme_primary)));
                }
                activity.resetToolbarIcon();
                bar.q(false);
            }
        }
    }

    public void checkReinstallRequired() {
        if (connectionState.needsFcmRegistration()) {
            showReinstallPrompt = true;
            showReinstallDialog();
            updateToolbar();
        }
    }

    public final void showReinstallDialog() {
        if (activity == null) {
            return;
        }
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settings.setData(Uri.parse("package:se.dravavia.utforarapp"));
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitleResource(R.string.app_reinstall_title);
        builder.setMessageResource(R.string.app_reinstall_dialog);
        builder.setCancelButton(R.string.cancel, null);
        // The OK button opens the platform's app details settings screen for the package named in
        // the URI; the cancel button has no listener.
        builder.setPrimaryButton(R.string.ok, view -> activity.startActivity(settings));
        dialog = builder;
        builder.show();
    }

    public void updateToolbar() {
        // Disconnection takes priority over the reinstall prompt, which takes priority over the
        // normal toolbar; the chosen routine is posted through uiHandler rather than called
        // directly.
        if (!connected) {
            uiHandler.post(this::showDisconnectedToolbar);
        } else if (showReinstallPrompt) {
            uiHandler.post(this::showNoAlarmsToolbar);
        } else {
            uiHandler.post(this::restoreNormalToolbar);
        }
    }

    @Override
    public void onConnectedStatusChanged(boolean connected) {
        this.connected = connected;
        // Example: reports false, false, false with the alarm module present give counts 1, 2, 3;
        // the third posts onConnectionLost and resets to 0. A true report in between, or any
        // report without the module, resets the count, so only three disconnected reports in a row
        // escalate.
        if (!connected && connectionState.hasAlarmModule()) {
            failedChecks++;
            if (failedChecks == 3) {
                uiHandler.post(alarmStatus::onConnectionLost);
                failedChecks = 0;
            }
        } else {
            failedChecks = 0;
        }
        updateToolbar();
    }

}
