package app.download;

import android.os.AsyncTask;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the current send task and the message counter.
 */
public class SenderState {
    public AtomicInteger counter = new AtomicInteger();
    public AsyncTask<Void, Void, String> task = null;
}
