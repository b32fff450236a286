/*
 * Callback with separate hooks for connect, disconnect and retry events.
 */
package app.ui.callback;

public interface ConnectionCallbacks {

    void onConnect();
    void onDisconnect();
    void onRetry();
}
