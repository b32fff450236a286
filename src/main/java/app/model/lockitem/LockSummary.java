/*
 * Condenses a person's locks, key info and door code into the values shown in a key-info row, then
 * binds them to a view. The constructor scans the locks once, keeping the highest battery status
 * among gate locks and among non-gate locks of installation type 1, and reads the application
 * settings. bindKeyInfo later fills the texts, hides rows with nothing to show and sets the
 * battery icons.
 */
package app.model.lockitem;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.RealmList;

import app.util.AppUtils;

import app.di.component.AppComponent;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Person;

public class LockSummary {
    public final ApplicationSettings settings;
    public LockDto.BatteryStatus lockBatteryStatus;
    public LockDto.BatteryStatus gateBatteryStatus;
    public String keyInfo;
    public String doorCode;

    public LockSummary(Person person) {
        LockInfo item;
        LockDto.BatteryStatus status;
        RealmList<LockInfo> locks = person.getLocks();
        if (locks != null) {
            // Keep the highest battery status per lock kind
            for(LockInfo lock : locks) {
                item = lock;
                status = item.getBattStatus();
                if(item.isGateLock()) {
                    // Statuses are compared by enum ordinal, so a later constant wins; the first
                    // gate lock seen always sets the value because the field starts null. Example:
                    // ordinals 1, then 3, then 2 leave the status with ordinal 3.
                    if(gateBatteryStatus == null || status.ordinal() > gateBatteryStatus.ordinal()) {
                        gateBatteryStatus = status;
                    }
                } else if(item.getInstallationType() == 1 && (lockBatteryStatus == null || status.ordinal() > lockBatteryStatus.ordinal())) {
                    lockBatteryStatus = status;
                }
            }
        }
        keyInfo = person.getKeyInfo();
        doorCode = person.getDoorCode();
        // Settings come from the application-wide component and decide whether the gate row uses
        // the key_info or the gate_nbr string.
        settings = ((AppComponent) TESApp.appComponent).getApplicationSettings();
    }

    public boolean bindKeyInfo(Context context, View view) {
        View keyInfoView = view.findViewById(R.id.key_info);
        TextView keyNumberText = view.findViewById(R.id.key_nbr);
        TextView gateNumberText = view.findViewById(R.id.gate_key);
        ImageView lockBattery = view.findViewById(R.id.lock_icon);
        ImageView gateBattery = view.findViewById(R.id.lock_gate_icon);

        keyNumberText.setText(Html.fromHtml(String.format(context.getString(R.string.key_nbr), keyInfo)));
        if (settings.isPncMode()) {
            gateNumberText.setText(Html.fromHtml(String.format(context.getString(R.string.key_info), doorCode)));
        } else {
            gateNumberText.setText(Html.fromHtml(String.format(context.getString(R.string.gate_nbr), doorCode)));
        }

        // The container starts hidden and each row below re-shows it, so it ends visible when at
        // least one row has text or a battery status.
        keyInfoView.setVisibility(View.GONE);

        // A row is hidden only when it has neither text nor a battery status; a door code with no
        // gate lock still shows the gate row.
        if(TextUtils.isEmpty(doorCode) && gateBatteryStatus == null) {
            gateNumberText.setVisibility(View.GONE);
        } else {
            keyInfoView.setVisibility(View.VISIBLE);
            gateNumberText.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(keyInfo) && lockBatteryStatus == null) {
            keyNumberText.setVisibility(View.GONE);
        } else {
            keyInfoView.setVisibility(View.VISIBLE);
            keyNumberText.setVisibility(View.VISIBLE);
        }

        // The return value reports whether anything was shown; a missing status hides its icon
        // instead of leaving an earlier one.
        if(keyInfoView.getVisibility() == View.VISIBLE) {
            if(lockBatteryStatus != null) {
                AppUtils.setBatteryIcon(lockBatteryStatus, lockBattery, 236);
            } else {
                lockBattery.setVisibility(View.GONE);
            }
            if(gateBatteryStatus != null) {
                AppUtils.setBatteryIcon(gateBatteryStatus, gateBattery, 516);
            } else {
                gateBattery.setVisibility(View.GONE);
            }

            keyNumberText.setText(Html.fromHtml(String.format(context.getString(R.string.key_nbr), keyInfo)));
            if (settings.isPncMode()) {
                gateNumberText.setText(Html.fromHtml(String.format(context.getString(R.string.key_info), doorCode)));
            } else {
                gateNumberText.setText(Html.fromHtml(String.format(context.getString(R.string.gate_nbr), doorCode)));
            }
            return true;
        } else {
            return false;
        }
    }
}
