package app.bluetooth.state;

/**
 * Hears the progress of a firmware upload, in whole percent.
 */
public interface LockCallback {
    void onProgress(int percent);
}
