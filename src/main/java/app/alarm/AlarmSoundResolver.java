package app.alarm;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import app.session.SessionUserPrefs;

import timber.log.Timber;

import se.dravavia.utforarapp.data.DataManager;

/**
 * Turns a content URI for a sound into a file URI by looking up its path in the media store.
 */
public class AlarmSoundResolver {

    public final Context context;
    public final SessionUserPrefs storage;
    public final DataManager dataManager;
    public final int maxVolume;
    public final AudioManager audioManager;

    public AlarmSoundResolver(Context context, SessionUserPrefs storage,
            DataManager dataManager) {
        this.context = context;
        this.storage = storage;
        this.dataManager = dataManager;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // maxVolume is read from the ring stream.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
    }

    /**
     * Returns a file URI for the media path in the first row of the cursor, or null if the
     * cursor is empty. The cursor is closed only when a row was found.
     */
    public Uri resolveCursorUri(Cursor cursor) {
        Uri alarmSoundUri = null;
        // A null cursor (its provider is unavailable) resolves to null, as an empty one does.
        if (cursor == null) {
            return null;
        }
        // Only the first column of the first row is read, which is the DATA path asked for in
        // resolveUri.
        if (cursor.moveToFirst()) {
            alarmSoundUri = Uri.fromFile(new File(cursor.getString(0)));
            Timber.d("ALARMSOUND - " + alarmSoundUri);
        }
        // Closed also when empty (no match): an unclosed cursor is reported with a stack trace when collected.
        cursor.close();
        return alarmSoundUri;
    }

    public Uri resolveUri(Uri uri) {
        Timber.d("ALARMSOUND - Uri = " + uri);
        // Null and non-content URIs, such as file or resource URIs, are returned unchanged.
        if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // A default-ringtone URI is replaced by the actual ringtone before the query.
            if (RingtoneManager.isDefault(uri)) {
                uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
            }
            String[] proj = { MediaStore.Audio.Media.DATA };
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            return resolveCursorUri(cursor);
        }
        return uri;
    }
}
