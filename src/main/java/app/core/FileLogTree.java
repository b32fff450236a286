/*
 * Appends each Timber log message to LogFile.txt in the external storage root, and skips the
 * message silently when that directory is not writable.
 */
package app.core;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import timber.log.Timber;

/**
 * A Timber tree writing log messages to a file on external storage.
 */
public class FileLogTree extends Timber.DebugTree {

    public FileLogTree() {
    }

    @Override
    public void log(final int priority,
                  final String tag,
                  final String message,
                  final Throwable t) {
        try {
            final File root = Environment.getExternalStorageDirectory();
            if (root.canWrite()){
                final File logFile = new File(root, "LogFile.txt");
                // The file is opened in append mode and closed in finally, so each call adds one
                // entry: a bracketed header with the formatted time and the tag, then the message,
                // then a blank line.
                final FileWriter out = new FileWriter(logFile, true);
                try {
                    final Date now = i.i.i.m_2.F();
                    final String dateString  = "[" + i.i.i.m_2.h0("yyyMMdd_HH_mm_ss").format(now) + " " + tag + "] ";
                    out.append(dateString);
                    out.append(System.getProperty("line.separator"));
                    out.append(message);
                    out.append(System.getProperty("line.separator"));
                    out.append(System.getProperty("line.separator"));
                    out.flush();
                } finally {
                    out.close();
                }
            }
        } catch(IOException e) {
            // The tree removes itself before logging the failure, so the error message does not
            // come back to this tree and fail again.
            Timber.uproot(this);
            Timber.e(e, "File logging aborted");
        }
    }

}
