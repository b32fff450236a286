package start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The phone's media store (the "media" authority) as the start harness gives it: the audio rows of each volume,
 * {@code content://media/<volume>/audio/media[/<_id>]}, with _id, _data and title (and what an insert brings). The
 * internal volume holds the phone's own ringtones; apps add theirs (the app's raw sounds) to the external one. A query
 * takes a row's URI or a volume's table, with "<column> like ?" (SQL LIKE: % any text) or no selection; any other
 * selection (Ringtone's audio mime-type filter) passes every row, as all rows are audio.
 */
public class PhoneMediaStore extends ContentProvider {
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        for (String title : new String[] {"Atria", "Callisto", "Dione", "Ganymede"}) {
            ContentValues ringtone = new ContentValues();
            ringtone.put(MediaStore.MediaColumns.DATA, "/system/media/audio/ringtones/" + title + ".ogg");
            ringtone.put(MediaStore.MediaColumns.TITLE, title);
            ringtone.put(MediaStore.MediaColumns.MIME_TYPE, "application/ogg");
            ringtone.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, ringtone);
        }
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("volume", uri.getPathSegments().get(0));
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
        rows.add(row);
        return MediaStore.Audio.Media.getContentUri(row.getAsString("volume")).buildUpon()
                .appendPath(row.getAsString(MediaStore.MediaColumns._ID)).build();
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[] {"_id", "_data", "title"};
        MatrixCursor cursor = new MatrixCursor(columns);
        List<String> path = uri.getPathSegments();
        Matcher like = Pattern.compile("(?i)\\s*(\\w+) like \\?\\s*").matcher(selection == null ? "" : selection);
        for (ContentValues row : rows) {
            if (row.getAsString("volume").equals(path.get(0)) && (path.size() < 4 || path.get(3).equals(row.getAsString("_id")))
                    && (!like.matches() || String.valueOf(row.get(like.group(1))).toLowerCase()
                            .matches(("\\Q" + selectionArgs[0].toLowerCase().replace("%", "\\E.*\\Q") + "\\E")))) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = row.get(columns[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
