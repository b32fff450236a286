package app.ble.gatt;

import app.ble.lock.model.AuthError;
import app.ble.lock.model.BatteryStatus;
import app.ble.lock.model.DeviceInfo;
import app.ble.lock.model.LockConfig;
import app.ble.lock.model.LockStatus;
import timber.log.Timber;

/**
 * The first three methods must be implemented. The rest only log by default, so subclasses
 * override just the results they use.
 */
public abstract class LockCallback {

  /**
   * Called when a connected lock is ready for commands, after authentication if a session key was given.
   */
  public abstract void onAuthenticated();

  /**
   * Called when authentication fails. Likely, the user's key is invalid or expired.
   *
   * @param error Details on the authentication failure.
   */
  public abstract void onAuthFailed(AuthError error);

  /**
   * Called when disconnected from a lock.
   *
   * @param statusCode BluetoothGatt status code.
   */
  public abstract void onDisconnected(int statusCode);

    /**
     * Called when responding to requestDeviceInfo().
     *
     * @param deviceInfo Information about the lock, including name, firmware version and device type.
     */
    public void onInfoResponse(DeviceInfo deviceInfo) {
      Timber.v("onInfoResponse called.");
    }


    /**
     * Called when responding to requestConfiguration().
     *
     * @param lockConfig Parameters read from the lock.
     */
    public void onGetConfigurationResponse(LockConfig lockConfig) {
      Timber.v("onGetConfigurationResponse called.");
    }

    /**
     * Fired only for a well-formed ten-byte action reply. Malformed replies produce no call.
     */
    public void onActionResponse(LockStatus status) {
      Timber.v("onActionResponse called.");
    }

    public void onStatusResponse(BatteryStatus status) {
        Timber.v("onStatusResponse called.");
    }

    /**
     * Only ever called with true. Failed configuration writes produce no call.
     */
    public void onSetConfigurationResult(boolean result) {
      Timber.v("onSetConfigurationResult called.");
    }

    public void onAddToBlacklistResult(boolean result) {
      Timber.v("onAddToBlacklistResult called.");
    }

    public void onClearBlacklistResult(boolean result) {
        Timber.v("onClearBlacklistResult called.");
    }
}
