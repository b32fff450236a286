/*
 * Full-screen, non-cancelable dialog that shows an emergency alarm and lets the user acknowledge
 * it. The constructor fills in the alarm type, an optional indoor position, the person name, and
 * either the SSN or the alarm code depending on the ShowSSN feature flag. The one positive button
 * stops the alarm, records it as completed, passes it to ackAlarm and closes the dialog.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Date;

import app.alarm.AlarmPlayer;
import app.data.AcknowledgeMethod;
import app.data.AlarmHandler;
import app.data.FeatureManager;
import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.domain.Dm80Feature;

public class EmergencyAlarmDialog extends Dialog {

    public final Alarm alarm;
    public final AlarmPlayer alarmRepository;
    public final ServerActions alarmController;
    public final AlarmHandler eventLogger;
    public final FeatureManager featureFlags;

    public EmergencyAlarmDialog(Alarm alarm, Context context, AlarmPlayer alarmRepository, ServerActions alarmController, AlarmHandler eventLogger, FeatureManager featureFlags) {
        super(context, R.style.DialogFullscreen);
        this.alarm = alarm;
        this.alarmRepository = alarmRepository;
        this.alarmController = alarmController;
        this.eventLogger = eventLogger;
        this.featureFlags = featureFlags;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_emergency, null);
        setContentView(view);
        TextView type = view.findViewById(R.id.type);
        TextView indoorPosition = view.findViewById(R.id.indoor_position);
        // Without a type description the generic emergency_alarm string is shown.
        if (TextUtils.isEmpty(this.alarm.getTypeDescription())) {
            type.setText(R.string.emergency_alarm);
        } else {
            type.setText(this.alarm.getTypeDescription());
        }
        String indoorPositionName = this.alarm.getIndoorPositionName();
        // The row is made visible only when a name exists; otherwise it keeps the layout's default
        // visibility.
        if (indoorPositionName != null && !indoorPositionName.isEmpty()) {
            indoorPosition.setVisibility(View.VISIBLE);
            indoorPosition.setText(indoorPositionName);
        }

        TextView socialSecurityNbr = view.findViewById(R.id.social_security_nbr);
        TextView name = view.findViewById(R.id.name);
        name.setText(this.alarm.getPersonNameOrCode());
        if (this.featureFlags.isDm80FeatureEnabled(Dm80Feature.ShowSSN)) {
            socialSecurityNbr.setText(this.alarm.getSSN());
        } else {
            socialSecurityNbr.setText(this.alarm.getCode());
        }

        // Order matters: the alarm is stopped, then logged as completed at the current time with
        // AcknowledgeMethod.None, then passed to ackAlarm, and only then is the dialog dismissed.
        view.findViewById(R.id.positive).setOnClickListener(v -> {
            this.alarmRepository.stopAlarmFor(this.alarm.getID());
            this.eventLogger.completeAlarm(this.alarm, new Date(), AcknowledgeMethod.None);
            this.alarmController.ackAlarm(this.alarm);
            dismiss();
        });

        // -1 is MATCH_PARENT, so the window fills the screen both ways. Because
        // setCancelable(false) blocks back and outside taps, the positive button is the only way
        // to close it.
        getWindow().setLayout(-1, -1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setCancelable(false);
    }
}
