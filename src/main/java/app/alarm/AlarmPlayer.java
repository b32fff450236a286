/*
 * Plays a looping alarm sound on the alarm stream for a limited time, together with vibration and
 * either a system notification or an in-app message, chosen by whether the app is in the
 * foreground. playAlarm requests audio focus, saves the current alarm volume and sets its own,
 * starts a fresh MediaPlayer, and posts a timeout that tears everything down. The same teardown
 * runs early through stopAlarmFor, which focus loss also calls. The calls share currentSound,
 * forced and pendingVolume, and the handler runs on the looper of the thread that constructed the
 * player.
 */
package app.alarm;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import app.session.SessionUserPrefs;
import app.bluetooth.VibrationHelper;
import app.ui.dialog.ToastHelper;

import timber.log.Timber;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.AlarmSound;
import se.dravavia.utforarapp.data.realm.RealmFactory;

public class AlarmPlayer {

    /**
     * Prefix of an android.resource URI for this package; the built-in alarm sound is addressed by
     * appending a resource id to it.
     */
    public static String resourceUriPrefix = String.format("android.resource://%s/",
            "se.dravavia.utforarapp");

    public final NotificationHelper notificationHelper;
    public final Handler handler;
    public final ToastHelper inAppNotifier;
    public final AudioManager audioManager;
    public final int maxVolume;
    public MediaPlayer mediaPlayer;
    /**
     * Tag of the playback now running, or null; notifyAlarm and onConnectionLost start a sound
     * only while it is null, and stopAlarmFor acts only on a matching tag.
     */
    public String currentSound;
    public int currentPriority;
    /**
     * Alarm-stream volume saved before playAlarm first changed it; Integer.MAX_VALUE means nothing
     * is saved.
     */
    public int pendingVolume = Integer.MAX_VALUE;
    /**
     * Set while a playback started with ignoreFocus runs; every later playAlarm call is skipped
     * until the timeout or stopAlarmFor clears it.
     */
    public boolean forced;
    /**
     * Read by showNotification to pick notification plus sound (false) or in-app message plus
     * vibration (true).
     */
    public boolean inForeground;
    public RealmFactory realmFactory;
    public Context context;
    public SessionUserPrefs alarmStorage;

    public AlarmPlayer(RealmFactory realmFactory,
            Context context, SessionUserPrefs alarmStorage,
            ToastHelper inAppNotifier, NotificationHelper notificationHelper) {
        this.realmFactory = realmFactory;
        this.context = context;
        this.alarmStorage = alarmStorage;
        this.inAppNotifier = inAppNotifier;
        handler = new Handler();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        this.notificationHelper = notificationHelper;
    }

    /**
     * In the background shows a notification and plays the alarm, in the foreground shows an
     * in-app message and vibrates.
     */
    public final void showNotification(int text, Object... args) {
        if (!inForeground) {
            notificationHelper.sendNotification(context.getString(text, args));
            notifyAlarm();
        } else {
            inAppNotifier.showMessage(inAppNotifier.getContext().getString(text, args),
                    R.drawable.rounded_corner_orange_bg, R.color.white);
            VibrationHelper.vibratePattern(context, VibrationHelper.DOUBLE_PATTERN);
        }
    }

    /** Stops vibration. */
    public void stopFeedback() {
        VibrationHelper.cancelVibration(context);
    }

    /**
     * Returns true if the alarm is allowed to be played at this point in time depending on the
     * users settings.
     */
    public final boolean isAllowedNow(AlarmSound alarmSound) {
        // With silent hours off the alarm is always allowed. Otherwise only the hour and minute of
        // now are kept on a cleared calendar, so startOff and endOff must be times on that same
        // cleared date for the comparisons to hold.
        if (alarmSound.isSilentHoursEnabled()) {
            Date startOff = alarmSound.getStartOff();
            Date endOff = alarmSound.getEndOff();
            Calendar now = Calendar.getInstance();
            Calendar nowTime = Calendar.getInstance();
            nowTime.clear();
            nowTime.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
            nowTime.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
            Date time = nowTime.getTime();
            long startOffTime = startOff.getTime();
            long endOffTime = endOff.getTime();
            long nowTimeTime = time.getTime();
            boolean allowNow;
            // Example, silent 08:00 to 17:00: 07:59 and 17:01 are allowed, 12:00 is not, and both
            // end points are silent.
            if (endOffTime > startOffTime) { // Silent hours within one day
                allowNow = nowTimeTime < startOffTime || nowTimeTime > endOffTime;
            } else if (startOffTime > endOffTime) { // Silent hours over midnight
                allowNow = nowTimeTime > endOffTime && nowTimeTime < startOffTime;
            } else { // Times are equal
                // Example, both set to 07:00: 07:01 is allowed, while 07:00 and 06:59 are silent.
                allowNow = nowTimeTime > endOffTime;
            }
            return allowNow;
        }
        return true;
    }

    /**
     * Called when the connection to the server is lost.
     */
    public void onConnectionLost() {
        // playAlarm is called here with a null tag and a 1000 ms timeout, so currentSound stays
        // null and a repeated call restarts the sound.
        if (currentSound == null) {
            // We mimic the pattern of an alarm.
            inAppNotifier.showMessage(inAppNotifier.getContext().getString(R.string.server_no_connection),
                    R.drawable.rounded_corner_orange_bg, R.color.white);
            VibrationHelper.vibratePattern(context, VibrationHelper.ALARM_PATTERN);
            playAlarm(resourceUriPrefix + "2131755008", 1000, 4, false, null, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * Vibrates and plays the alarm sound unless a sound is already playing.
     */
    public final void notifyAlarm() {
        if (currentSound == null) {
            VibrationHelper.vibratePattern(context, VibrationHelper.DOUBLE_PATTERN);
            playAlarm(resourceUriPrefix + "2131755008", 1000, 4, false, null, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * The field is nulled after release, so a second call does nothing; stop is called only while
     * the player is playing.
     */
    public final synchronized void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Gives back the alarm stream volume and the audio focus that playAlarm took. */
    public final void restoreAudio() {
        // Restores the volume only when one was saved, then resets the sentinel so the next
        // playAlarm saves afresh; focus is abandoned either way.
        if (pendingVolume != Integer.MAX_VALUE) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, pendingVolume, 0);
            pendingVolume = Integer.MAX_VALUE;
        }
        audioManager.abandonAudioFocus(focusListener);
    }

    public final void playAlarm(String uri, int timeOutMs, int alarmVolume, boolean ignoreFocus,
                           String tag, int alarmDuration) {
        // alarmDuration is the focus duration hint, e.g. AUDIOFOCUS_GAIN_TRANSIENT from
        // notifyAlarm; with ignoreFocus true, playback goes ahead even when focus is refused.
        if (audioManager.requestAudioFocus(focusListener,
                AudioManager.STREAM_ALARM, alarmDuration)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED || ignoreFocus) {
            if (!forced) {
                // Cancel any pending releasing of the player.
                handler.removeCallbacksAndMessages(null);
                forced = ignoreFocus;
                // Saved only once, so a second alarm started before the first times out still
                // restores the user's original level, not the first alarm's.
                if (pendingVolume == Integer.MAX_VALUE) {
                    pendingVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
                }
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, alarmVolume, 0);
                releasePlayer();
                // Set before preparing, so if prepare fails the tag stays in place until the
                // timeout clears it.
                currentSound = tag;
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(context, Uri.parse(uri));
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                    mediaPlayer.prepare();
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                } catch (IOException e) {
                    Timber.e("Failed preparing alarm mediaplayer");
                }
                // Posted even when preparing failed. After timeOutMs (1000 ms from notifyAlarm) it
                // resets the player, volume, focus, forced, vibration and currentSound.
                handler.postDelayed(() -> {
                    releasePlayer();
                    restoreAudio();
                    forced = false;
                    VibrationHelper.cancelVibration(context);
                    currentSound = null;
                }, timeOutMs);
            }
        }
    }

    /**
     * On transient or permanent focus loss it gives up focus and stops the current tagged sound; a
     * sound started with a null tag keeps playing until its timeout.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener
            = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                    || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // Focus lost: give it up and stop the alarm that is currently playing.
                audioManager.abandonAudioFocus(focusListener);
                if (currentSound != null) stopAlarmFor(currentSound);
            }
        }
    };

    public void stopAlarmFor(String tag) {
        // tag must not be null. A non-matching tag does nothing; a match tears down the player and
        // cancels the pending timeout before restoring volume and focus.
        if (tag.equals(currentSound)) {
            releasePlayer();
            forced = false;
            VibrationHelper.cancelVibration(context);
            currentSound = null;
            handler.removeCallbacksAndMessages(null);
            restoreAudio();
        }
    }
}
