/*
 * Decodes an attachment's Base64 data into one temp file in the app cache dir. It returns that
 * file, or null after logging when any exception is thrown.
 */
package app.message.view;

import android.content.Context;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;

import timber.log.Timber;

import se.dravavia.utforarapp.data.models.Attachment;

public class AttachmentSaver {

    public Context context;

    public AttachmentSaver(Context context) {
        this.context = context;
    }

    public File saveAttachment(Attachment attachment) {

        try {

            String cachePath = context.getCacheDir().getPath();
            // The extension comes from the MIME type, so "audio/mpeg" gives a path ending
            // "temp.mp3". Every attachment of the same type reuses that one file name.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(attachment.getContentType());
            String fullPath = cachePath + "/temp." + extension;
            File file = new File(fullPath);
            Timber.v("Saving file to %s", file.getPath());

            // Save data to cache dir
            if (file.exists()) {
                // Deleting first makes the append-mode stream below start from an empty file
                // rather than adding to an earlier attachment's bytes.
                file.delete();
            }
            file.deleteOnExit();
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            try {
                fileOutputStream.write(Base64.decode(attachment.getData(), Base64.DEFAULT));
            } finally {
                fileOutputStream.close();
            }
            return file;
        } catch (Exception e) {
            Timber.w(e, "Couldn't save file");
            return null;
        }
    }
}
