/*
 * Builds an alarm-sound settings dialog for one AlarmSound. It inflates the settings layout and
 * fills the switches, the silent-hour times and the ring-volume seek bar from the model, then
 * wires listeners that keep the controls consistent. While it is open it drives the device's
 * STREAM_RING volume: it sets that volume to the alarm's volume at construction and again before
 * the ringtone picker opens, and puts back the volume read at construction on save or cancel. Save
 * runs validateAndSave, which calls saveSettings only when every check passes. Cancel also closes
 * the host activity.
 */
package app.alarm.dialog;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import app.ui.dialog.DialogBuilder;
import app.ui.dialog.ToastHelper;
import app.util.AppUtils;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.AlarmSoundSettingActivity;
import se.dravavia.utforarapp.data.models.AlarmSound;

public class AlarmSoundDialog extends DialogBuilder {

    /**
     * Receives the accepted choices. silentStart and silentEnd are the displayed time texts, and
     * volume is the seek bar progress on the ring-stream scale.
     */
    public interface SaveCallback {
        void onSave(boolean useSound, boolean hasSilentHours, String silentStart, String silentEnd,
                    boolean useVibrate, int volume);
    }

    public final Switch soundSwitch;
    public final Switch vibrationSwitch;
    public final TextView silentStartView;
    public final TextView silentEndView;
    public final TextView silentHoursLabel;
    public final Switch silentHoursSwitch;
    public final View silentHoursLayout;
    public final TextView currentSignalView;
    public final View soundSelectionView;
    public final TextView volumeLabel;
    public final SeekBar volumeSeekBar;
    public final AlarmSound alarmSound;
    public final AlarmSoundSettingActivity activity;
    public final ToastHelper notifier;

    /**
     * Ring-stream volume read when the dialog was built; it is written back on save and on cancel.
     */
    public int originalVolume;
    /**
     * Latest seek bar value, starting at the alarm's stored volume; pickRingtone applies it to the
     * ring stream.
     */
    public int currentVolume;
    public final SaveCallback saveCallback;
    public AudioManager audioManager;

    /**
     * Keeps the rule that an alarm with volume 0 must vibrate. Reaching 0 turns vibration on and
     * locks the switch; any other value unlocks the switch without changing its state.
     */
    public class VolumeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
            currentVolume = value;

            // A silent alarm must at least vibrate
            if (value == 0) {
                if (!vibrationSwitch.isChecked()) {
                    // The error shows only when vibration was off. Sliding to 0 with vibration
                    // already checked shows nothing.
                    notifier.showError(R.string.alarm_enabled_without_method);
                }

                vibrationSwitch.setChecked(true);
                vibrationSwitch.setEnabled(false);
            } else {
                vibrationSwitch.setEnabled(true);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public AlarmSoundDialog(final AlarmSoundSettingActivity activity, ToastHelper notifier,
                            AlarmSound alarm, SaveCallback saveCallback) {
        super(activity);
        alarmSound = alarm;
        this.activity = activity;
        this.notifier = notifier;
        this.saveCallback = saveCallback;

        // Inflated against the dialog's container with attachToRoot false, so it gets that
        // parent's layout params. It is added to the container only after all wiring. This local
        // shadows the inherited contentView field.
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_alarm_settings, this.contentView, false);
        audioManager = (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE);
        final TextView soundLabel = (TextView) contentView.findViewById(R.id.label_sound);
        soundSwitch = (Switch) contentView.findViewById(R.id.switch_sound);
        silentHoursLabel = (TextView) contentView.findViewById(R.id.label_silent_hours_switch);
        silentHoursSwitch = (Switch) contentView.findViewById(R.id.switch_silent_hours);
        silentHoursLayout = contentView.findViewById(R.id.silent_hours);
        silentStartView = (TextView) contentView.findViewById(R.id.silent_start);
        silentEndView = (TextView) contentView.findViewById(R.id.silent_end);
        vibrationSwitch = (Switch) contentView.findViewById(R.id.switch_vibration);
        final TextView vibrationLabel = (TextView) contentView.findViewById(R.id.label_vibrate);
        soundSelectionView = contentView.findViewById(R.id.sound_selection);
        currentSignalView = (TextView) contentView.findViewById(R.id.current_signal);

        currentSignalView.setText(alarm.getSoundName());
        soundSwitch.setChecked(alarm.isSound());
        silentHoursSwitch.setChecked(alarm.isSilentHoursEnabled());
        vibrationSwitch.setChecked(alarm.isVibration());

        volumeLabel = (TextView) contentView.findViewById(R.id.alarm_volume_label);
        volumeSeekBar = (SeekBar) contentView.findViewById(R.id.alarm_volume);
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        currentVolume = alarmSound.getVolume();
        // Set before the listener is attached, so the listener does not run here; the zero-volume
        // lock is applied by hand just below.
        volumeSeekBar.setProgress(currentVolume);

        if (currentVolume == 0) {
            vibrationSwitch.setEnabled(false);
        }
        audioManager.setStreamVolume(AudioManager.STREAM_RING, currentVolume, 0);
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeListener());

        // Runs after the switches are set, so the silent-hours block follows the stored
        // silent-hours state.
        setSoundOptionsVisible(alarm.isSound());

        if (alarm.getStartOff() != null && alarm.getEndOff() != null) {
            bindTimeView(silentStartView, alarm.getStartOff());
            bindTimeView(silentEndView, alarm.getEndOff());
        } else {
            // If either stored bound is missing, the fields show a default 23:00 to 05:00 window.
            bindTimeView(silentStartView, AppUtils.parseTime("23:00").getTime());
            bindTimeView(silentEndView, AppUtils.parseTime("05:00").getTime());
        }

        soundSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> setSoundOptionsVisible(isChecked));
        silentHoursSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> setSilentHoursVisible(isChecked));
        soundSelectionView.setOnClickListener(this::pickRingtone);

        this.contentView.addView(contentView);
        setTitle(activity.getString(R.string.alarm_sound_priority, alarm.getPriority()));
        setCancelButton(R.string.cancel, this::cancelDialog);
        View.OnClickListener saveListener = view -> validateAndSave();
        // Save goes through validateAndSave, so the dialog stays open while any check fails.
        setButton(primaryButton, R.string.save, saveListener, false);
    }

    public final void setSilentHoursVisible(final boolean visible) {
        if (visible) {
            silentHoursLayout.setVisibility(View.VISIBLE);
        } else {
            silentHoursLayout.setVisibility(View.GONE);
        }
    }

    /**
     * When sound options are shown, the silent-hours times follow their own switch instead of
     * being forced visible. When sound options are hidden, the times are always hidden.
     */
    public final void setSoundOptionsVisible(final boolean visible) {
        if (visible) {
            silentHoursLabel.setVisibility(View.VISIBLE);
            silentHoursSwitch.setVisibility(View.VISIBLE);
            soundSelectionView.setVisibility(View.VISIBLE);
            volumeLabel.setVisibility(View.VISIBLE);
            volumeSeekBar.setVisibility(View.VISIBLE);

            setSilentHoursVisible(silentHoursSwitch.isChecked());
        } else {
            silentHoursLabel.setVisibility(View.GONE);
            silentHoursSwitch.setVisibility(View.GONE);
            soundSelectionView.setVisibility(View.GONE);
            volumeLabel.setVisibility(View.GONE);
            volumeSeekBar.setVisibility(View.GONE);

            setSilentHoursVisible(false);
        }
    }

    /**
     * Order matters: the ring volume is put back before the callback runs, then the dialog closes.
     * The chosen volume comes from the seek bar's progress, not from the ring stream.
     */
    public final void saveSettings() {
        // Restore the ring volume the device had before the dialog opened
        audioManager.setStreamVolume(AudioManager.STREAM_RING, originalVolume, 0);

        saveCallback.onSave(soundSwitch.isChecked(), silentHoursSwitch.isChecked(), silentStartView.getText().toString(),
                silentEndView.getText().toString(), vibrationSwitch.isChecked(), volumeSeekBar.getProgress());
        dialog.dismiss();
    }

    /**
     * Each view keeps its own Calendar, captured by the click listener, so its picker reopens at
     * the last picked time. The picker runs in 24-hour mode, and the text is rewritten through
     * AppUtils.formatTime after each pick.
     */
    public final void bindTimeView(final TextView textView, Date value) {
        final Calendar selected = Calendar.getInstance();
        selected.setTime(value);
        textView.setOnClickListener(view -> {
            final TimePickerDialog dialog = new TimePickerDialog(activity, (view1, hourOfDay, minute) -> {
                selected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                selected.set(Calendar.MINUTE, minute);

                textView.setText(AppUtils.formatTime(selected.getTime()));
            }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), true);

            dialog.show();
        });

        textView.setText(AppUtils.formatTime(value));
    }

    /**
     * First requires sound or vibration. Only when sound and silent hours are both on, it then
     * requires both times to be present, to match H, HH, H:MM or HH:MM (hours 0 to 23, minutes 00
     * to 59), and to differ. A start later than the end, as in 23:00 to 05:00, passes because only
     * equal times are rejected.
     */
    public final void validateAndSave() {
        if (!soundSwitch.isChecked() && !vibrationSwitch.isChecked()) {
            notifier.showError(R.string.alarm_enabled_without_method);
        } else if (soundSwitch.isChecked() && silentHoursSwitch.isChecked()) {
            if (!TextUtils.isEmpty(silentStartView.getText()) && !TextUtils.isEmpty(silentEndView.getText())) {
                if (silentStartView.getText().toString().matches("(([01]?[0-9]|2[0-3]):[0-5][0-9])|([01]?[0-9]|2[0-3])")
                        && silentEndView.getText().toString().matches("(([01]?[0-9]|2[0-3]):[0-5][0-9])|([01]?[0-9]|2[0-3])")) {
                    // Compares the parsed values, so different spellings of one time count as
                    // equal: "7" and "07:00" both become 07:00 and are rejected.
                    if (parseTime(silentStartView.getText().toString()).getTime().compareTo(parseTime(silentEndView.getText().toString()).getTime()) == 0) {
                        notifier.showError(R.string.invalid_silent_hours_match);
                    } else {
                        saveSettings();
                    }
                } else {
                    notifier.showError(R.string.invalid_silent_hour_specified);
                }

            } else {
                notifier.showError(R.string.must_enter_both_silent_hours);
            }
        } else {
            saveSettings();
        }

    }

    /**
     * The Calendar is cleared first so that only hour and minute are set, and two results compare
     * by time of day alone. Text without a colon is read as whole hours, so "5" gives 05:00. It
     * expects text that has already passed the validation pattern.
     */
    public final Calendar parseTime(final String str) {
        final Calendar date = Calendar.getInstance();
        date.clear();

        if (str.contains(":")) {
            final String[] parts = str.split(":");
            date.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            date.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        } else {
            date.set(Calendar.HOUR_OF_DAY, Integer.parseInt(str));
        }

        return date;
    }


    /**
     * Pushes the seek bar's current value to the ring stream, then opens the system ringtone
     * picker with the silent choice hidden. The result comes back through the host activity's
     * onActivityResult with request code 4.
     */
    public void pickRingtone(View view) {
        audioManager.setStreamVolume(AudioManager.STREAM_RING, currentVolume, 0);
        Intent ringtoneIntent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        ringtoneIntent.putExtra("android.intent.extra.ringtone.TYPE", 7);
        ringtoneIntent.putExtra("android.intent.extra.ringtone.TITLE", activity.getString(R.string.choose_alarm_signal, alarmSound.getPriority()));
        ringtoneIntent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", false);

        activity.startActivityForResult(ringtoneIntent, 4);
    }

    /**
     * Puts back the original ring volume and finishes the whole host activity, not only the
     * dialog.
     */
    public void cancelDialog() {
        audioManager.setStreamVolume(AudioManager.STREAM_RING, originalVolume, 0);
        activity.finish();
    }
}
