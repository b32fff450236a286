package app.data.repository;

/**
 * Told how a firmware upgrade of a lock goes.
 */
public interface ConnectionListener {
    void onReady();

    void onProgress(int progress);

    void onSuccess();

    void onFailure();
}
