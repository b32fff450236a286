package app.ui.callback;

/**
 * The outcome of a request: it either succeeded or failed.
 */
public interface Tagged {
    void onSuccess();

    void onFailure();
}
