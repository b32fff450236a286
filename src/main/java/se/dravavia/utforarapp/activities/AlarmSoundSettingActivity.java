/*
 * Edits the alarm sound settings for one priority given in the alarm_prio extra. The activity
 * stays invisible. When the ringer is silent, it shows a message and finishes when that message is
 * dismissed. Otherwise it shows AlarmSoundDialog, and the dialog's callback saves the values
 * locally and then uploads them in the V1 or V2 format, depending on the stored API version.
 * onActivityResult records a picked ringtone, which is used by the dialog's label and by the next
 * save.
 */
package se.dravavia.utforarapp.activities;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.Calendar;

import app.di.component.AppComponent;
import app.alarm.dialog.AlarmSoundDialog;
import app.alarm.AlarmSoundResolver;
import app.ui.base.SessionActivity;
import app.alarm.service.ServerActions;
import app.ui.dialog.DialogBuilder;
import app.util.AppUtils;
import timber.log.Timber;

import okhttp3.ResponseBody;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.AlarmSound;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.alarmsound.SaveAlarmSoundAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.alarmsound.SaveAlarmSoundActionV2;
import se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound.AlarmSoundDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound.AlarmSoundDtoV2;
import se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound.PriorityType;

public class AlarmSoundSettingActivity extends SessionActivity {

	public AlarmSoundDialog alarmSoundDialog;
	public AlarmSound alarmSound;
	public Uri pickedRingtoneUri;
	public String ringtoneTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without the extra, the default -1 skips all setup, so no dialog appears.
		int priority = getIntent().getIntExtra("alarm_prio", -1);

		if (priority != -1) {
			setVisible(false);
			alarmSound = dataManager.getAlarmSound(priority);

			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// Silent mode is checked before the dialog is built, so alarmSoundDialog stays null on
			// this path.
			if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
				DialogBuilder dialogBuilder = new DialogBuilder(this);
				dialogBuilder.setMessageResource(R.string.remove_silent_mode);
				dialogBuilder.setCancelButton(R.string.close, null);
				dialogBuilder.dismissListener = dialog -> finish();
				dialogBuilder.show();
				return;
			}
			// The callback adds the alarmSound looked up above to the values the user entered in
			// the dialog.
			alarmSoundDialog = new AlarmSoundDialog(this, messenger, alarmSound,
					(isSound, isSilentHours, from, to, isVibration, adjustedVolume) -> saveAlarmSoundSettings(alarmSound,
							isSound, isSilentHours, from, to, isVibration, adjustedVolume));
			alarmSoundDialog.show();
		}
	}

	/**
	 * The local writes happen in order: the flags, then the ringtone if one was picked, then quiet
	 * hours when enabled, then the volume. After that the alarmSound object is read back to fill
	 * the upload DTO, and the activity finishes without waiting for the server.
	 */
	public final void saveAlarmSoundSettings(AlarmSound alarmSound, boolean isSound, boolean isSilentHours,
										String from, String to, boolean isVibration, int adjustedVolume) {
		dataManager.saveAlarmSound(alarmSound, isSound, isSilentHours, isVibration);

		// pickedRingtoneUri is set only by a successful picker result in onActivityResult. Without
		// one, the stored signal is left unchanged.
		if (pickedRingtoneUri != null) {
			dataManager.saveAlarmSoundSignal(this.alarmSound, ringtoneTitle, pickedRingtoneUri.toString());
		}

		// When quiet hours are off, the from and to strings are never parsed.
		if (isSilentHours) {
			Calendar start = AppUtils.parseTime(from);
			Calendar end = AppUtils.parseTime(to);
			dataManager.saveSilentHours(alarmSound, start.getTime(), end.getTime());
		}

		dataManager.setAlarmVolume(alarmSound, adjustedVolume);

		ServerActions userSession = ((AppComponent) appComponent).newUserSession();
		Timber.d("ALARMSOUND - saveAlarmSoundRemotely()");
		// Newer servers take the V2 alarm sound format
		if (userSession.session.mPreferences.getInt("DM80_API_VERSION", 0) >= 1) {
			SaveAlarmSoundActionV2 actionV2 = new SaveAlarmSoundActionV2();
			AlarmSoundResolver resolver = userSession.soundManager;
			AlarmSoundDtoV2 dtoV2 = new AlarmSoundDtoV2();
			dtoV2.sound = alarmSound.isSound();
			// Only the file name is sent, which is the last path segment of the URI as resolved by
			// the sound resolver.
			dtoV2.soundFile = resolver.resolveUri(Uri.parse(alarmSound.getUri())).getLastPathSegment();
			dtoV2.setVolume(alarmSound.getVolume(), resolver.maxVolume);
			dtoV2.quietHours = alarmSound.isSilentHoursEnabled();
			dtoV2.quietFrom = AppUtils.formatTime(alarmSound.getStartOff());
			dtoV2.quietTo = AppUtils.formatTime(alarmSound.getEndOff());
			dtoV2.vibration = alarmSound.isVibration();
			actionV2.setAlarmSound(dtoV2);
			actionV2.setUserUuid(userSession.session.getPersonnelId());
			// The enum name is built from the number, so priority 1 becomes priority1.
			// Enum.valueOf throws IllegalArgumentException when no constant has that name.
			actionV2.setPriorityType(PriorityType.valueOf("priority" + alarmSound.getPriority()));
			Timber.i("ALARMSOUND - " + alarmSound);
			// The upload is asynchronous. The activity finishes without waiting, and the outcome
			// goes to the static ServerActions callbacks.
			userSession.actionHandler.addAction(actionV2, userSession.session.getDepartmentGuid())
					.subscribe(body -> ServerActions.logAlarmSoundV2Saved(dtoV2, (ResponseBody) body),
							throwable -> ServerActions.logAlarmSoundV2SaveFailed(dtoV2, throwable));
		} else {
			// Fills the same fields as V2, but sets the volume through setDeviceVolume.
			SaveAlarmSoundAction action = new SaveAlarmSoundAction();
			AlarmSoundResolver resolver = userSession.soundManager;
			AlarmSoundDto dto = new AlarmSoundDto();
			dto.sound = alarmSound.isSound();
			dto.soundFile = resolver.resolveUri(Uri.parse(alarmSound.getUri())).getLastPathSegment();
			dto.setDeviceVolume(alarmSound.getVolume(), resolver.maxVolume);
			dto.quietHours = alarmSound.isSilentHoursEnabled();
			dto.quietFrom = AppUtils.formatTime(alarmSound.getStartOff());
			dto.quietTo = AppUtils.formatTime(alarmSound.getEndOff());
			dto.vibration = alarmSound.isVibration();
			action.setAlarmSound(dto);
			action.setUserUuid(userSession.session.getPersonnelId());
			action.setPriorityType(PriorityType.valueOf("priority" + alarmSound.getPriority()));
			Timber.i("ALARMSOUND - " + alarmSound);
			userSession.actionHandler.addAction(action, userSession.session.getDepartmentGuid())
					.subscribe(body -> ServerActions.logAlarmSoundSaved(dto, (ResponseBody) body),
							throwable -> ServerActions.logAlarmSoundSaveFailed(dto, throwable));
		}

		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK for request code 4 is used. The ringtone title is shown in the open
		// dialog and kept for saveAlarmSoundSettings.
		if (requestCode == 4 && resultCode == RESULT_OK) {
			pickedRingtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			Ringtone ringtone = RingtoneManager.getRingtone(this, pickedRingtoneUri);
			ringtoneTitle = ringtone.getTitle(this);
			alarmSoundDialog.currentSignalView.setText(ringtoneTitle);
		}
	}

	@Override
	public boolean canShowPinLock() {
		return false;
	}

	@Override
	public String toString() {
		return "Alarm Sound Setting Activity";
	}
}
