/*
 * Runs one GATT session with a lock. connect or connectWithDelay opens the link,
 * onConnectionStateChange starts service discovery, and onServicesDiscovered finds the auth and
 * data characteristics and enables notifications on both through the GattQueue writer. Once both
 * descriptor writes complete, the session either runs a challenge-response with the session key or
 * is reported ready at once. Requests go to the data characteristic through the same queue, and
 * the replies come back through handleResponse, which routes on the first byte and reports to the
 * LockCallback listener. Multi-reply requests share responseCount and expectedResponses, so
 * starting a new one resets the count of any still in progress.
 */
package app.ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.ble.lock.model.AuthError;
import app.ble.lock.model.BatteryLevel;
import app.ble.lock.model.BatteryStatus;
import app.ble.lock.model.DeviceInfo;
import app.ble.lock.model.DeviceInfo.DeviceType;
import app.ble.lock.model.IntPair;
import app.ble.lock.model.LockCommand;
import app.ble.lock.model.LockConfig;
import app.ble.lock.model.LockStatus;
import app.ble.lock.model.ResultCode;
import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LockConnection {
  /**
   * The standard Client Characteristic Configuration descriptor; writing it turns on notifications
   * from the lock.
   */
  public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
  public static final UUID SERVICE_UUID = UUID.fromString("00003000-1212-efde-1523-785feabcd124");
  public static final UUID AUTH_CHARACTERISTIC_UUID = UUID.fromString("00003001-1212-efde-1523-785feabcd124");
  public static final UUID DATA_CHARACTERISTIC_UUID = UUID.fromString("00003002-1212-efde-1523-785feabcd124");

  /**
   * Set when the matching descriptor write completes; authentication starts only when both this
   * flag and dataNotified are true.
   */
  public boolean authNotified;
  public BluetoothGattCharacteristic authCharacteristic;
  /**
   * Counts replies to the current multi-reply request; a callback fires when it equals
   * expectedResponses.
   */
  public int responseCount;
  public int expectedResponses;
  public DeviceInfo deviceInfo;
  /**
   * Collects parameter reads for requestConfiguration; it is replaced on each call.
   */
  public List<IntPair> configEntries;
  public boolean dataNotified;
  public final Context context;
  public LockCallback listener;
  public final GattQueue writer;
  public BluetoothGattCharacteristic dataCharacteristic;
  public SessionKey sessionKey;
  /**
   * Created by the log-start reply; later log chunks append to it, so it is empty until that reply
   * arrives.
   */
  public ByteArrayOutputStream logBuffer;
  public BluetoothGatt gatt;
  /**
   * Allows one reconnect after status 133 for each connect call.
   */
  public boolean retryConnect = true;
  public boolean sleepBeforeDiscover = false;

  public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
      if (newState == BluetoothProfile.STATE_CONNECTED) {
        // Successfully connected to the GATT Server
        LockConnection.this.gatt = gatt;
        if(sleepBeforeDiscover) {
            try {
                // Blocks the callback thread for a second before discovery, but only after
                // connectWithDelay.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Attempts to discover services after successful connection
        gatt.discoverServices();
      } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
        // gatt.connect() reuses the same object, and clearing the flag means a second 133 falls
        // through to the normal disconnect cleanup.
        if(status==133 && retryConnect){
            Timber.e("Got status 133 GATT_ERROR, trying background connect");
            gatt.connect();
            retryConnect = false;
            return;
        }
        // Disconnected from the GATT Server
        authCharacteristic = null;
        dataCharacteristic = null;
        LockConnection.this.gatt = null;
        // Drops queued writes under the queue's own lock; with the characteristics nulled,
        // isConnected also returns false.
        synchronized (writer.pending) {
          writer.pending.clear();
        }
        gatt.close();
        listener.onDisconnected(status);
      }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
      if (status == BluetoothGatt.GATT_SUCCESS) {
        // Processes the service list to find the lock characteristics
        for (BluetoothGattService service : gatt.getServices()) {
          if (service.getUuid().equals(SERVICE_UUID)) {
            authCharacteristic = service.getCharacteristic(AUTH_CHARACTERISTIC_UUID);
            dataCharacteristic = service.getCharacteristic(DATA_CHARACTERISTIC_UUID);
            break;
          }
        }

        if (authCharacteristic == null || dataCharacteristic == null) {
          // Invalid state - the service doesn't have the required characteristics
          Timber.tag("c").e("Characteristics not found");
          gatt.disconnect();
          return;
        }

        // This only enables notifications on this side; the descriptor writes below make the lock
        // send them.
        gatt.setCharacteristicNotification(authCharacteristic, true);
        gatt.setCharacteristicNotification(dataCharacteristic, true);

        // Reset so that the start of authentication waits for both new descriptor writes.
        authNotified = false;
        dataNotified = false;

        BluetoothGattDescriptor descriptor = authCharacteristic.getDescriptor(CLIENT_CONFIG_UUID);
        writer.writeDescriptor(gatt, descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        descriptor = dataCharacteristic.getDescriptor(CLIENT_CONFIG_UUID);
        writer.writeDescriptor(gatt, descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

      } else {
        Timber.tag("c").e("onServicesDiscovered FAILED, status: %s", status);
        gatt.disconnect();
      }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
      handleResponse(gatt, characteristic.getValue(), characteristic.getUuid());
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      if (status == BluetoothGatt.GATT_SUCCESS) {
        // Lets the queue continue; a failed write ends the connection.
        writer.onWriteComplete(gatt);
      } else {
        Timber.tag("c").e("onCharacteristicWrite FAILED, status: %s", status);
        gatt.disconnect();
      }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
      if (status == BluetoothGatt.GATT_SUCCESS) {
        writer.onWriteComplete(gatt);
        // Descriptor writes arrive one per characteristic, and the second one to finish triggers
        // the step below.
        if (descriptor.getCharacteristic().getUuid().equals(AUTH_CHARACTERISTIC_UUID)) {
          authNotified = true;

        } else if (descriptor.getCharacteristic().getUuid().equals(DATA_CHARACTERISTIC_UUID)) {
          dataNotified = true;
        }

        if (authNotified && dataNotified) {
          if(sessionKey != null){
            // A 16-byte reply on the auth characteristic is then treated as a challenge by
            // handleResponse.
            writer.writeCharacteristic(gatt, authCharacteristic,
              LockCommands.auth(sessionKey, null, true));
          }else{
            listener.onAuthenticated();
          }
        }
      } else {
        Timber.tag("c").e("onDescriptorWrite FAILED, status: %s", status);
        gatt.disconnect();
      }
    }
  };

  /**
   * Routes a notification by its characteristic: auth replies carry a challenge or a verdict, data
   * replies are routed by their first byte, and a notification from any other characteristic ends
   * the connection.
   */
  private void handleResponse(BluetoothGatt gatt, byte[] data, UUID characteristic) {
    if (characteristic.equals(AUTH_CHARACTERISTIC_UUID)) {
      if (data.length == 16) {
        // Got challenge, send the first 16 bytes of SHA-256(session key + challenge)
        byte[] keyAndChallenge = new byte[sessionKey.key.length + data.length];
        byte[] response = new byte[16];
        System.arraycopy(sessionKey.key, 0, keyAndChallenge, 0, sessionKey.key.length);
        System.arraycopy(data, 0, keyAndChallenge, sessionKey.key.length, data.length);
        byte[] hash;
        try {
          MessageDigest digest = MessageDigest.getInstance("SHA-256");
          digest.reset();
          hash = digest.digest(keyAndChallenge);
        } catch (NoSuchAlgorithmException e) {
          Timber.tag("b").e(e, "getChallengeResponse: No SHA-256 algorithm available");
          // Without SHA-256 the hash is all zeros, so the reply sent is 16 zero bytes.
          hash = new byte[32];
        }
        System.arraycopy(hash, 0, response, 0, 16);
        writer.writeCharacteristic(gatt, authCharacteristic, response);
      } else if (data.length == 1) {
        // A one-byte verdict: 0 means authenticated, 1 an expired key and 2 an invalid key; both
        // failures also disconnect, and any other value is ignored.
        if (data[0] == 0) {
          listener.onAuthenticated();
        } else if (data[0] == 2) {
          listener.onAuthFailed(AuthError.AUTH_INVALID_KEY);
          gatt.disconnect();
        } else if (data[0] == 1) {
          listener.onAuthFailed(AuthError.AUTH_EXPIRED_KEY);
          gatt.disconnect();
        }
      }
    } else if (characteristic.equals(DATA_CHARACTERISTIC_UUID)) {
      if (data.length < 1) {
        Timber.tag("c").e("Invalid data length (1) from lock with data: %s", Arrays.toString(data));
        return;
      }
      switch (data[0]) {
        case 0:
          // Bytes 2 and 3 index the ResultCode and BatteryLevel enums and are range-checked before
          // use. Bytes 6 and 7 and bytes 8 and 9 are little-endian, so E8 03 gives 1000 ms.
          if (data.length == 10 && data[1] == 3
              && data[2] >= 0 && data[2] < ResultCode.values().length
              && data[3] >= 0 && data[3] < BatteryLevel.values().length) {
            LockStatus status = new LockStatus();
            status.result = ResultCode.values()[data[2]];
            status.batteryLevel = BatteryLevel.values()[data[3]];
            status.retries = data[4];
            status.timeoutMs = (data[6] & 0xFF) + ((data[7] & 0xFF) << 8);
            status.delayMs = (data[8] & 0xFF) + ((data[9] & 0xFF) << 8);
            this.listener.onActionResponse(status);
          }
          break;
        case 1:
          if (data.length == 6 && data[1] == 2) {
            Timber.v("onGetTimeResponse called.");
          } else if (data.length >= 2 && data[1] == 3) {
            if (data.length == 6) {
              Timber.v("onSetTimeResult called.");
            } else {
              Timber.v("onSetTimeResult called.");
            }
          } else if (data.length >= 2 && data[1] == 0) {

            // Every parameter reply counts, even one too short to carry an entry. A 6-byte reply
            // holds index then value, little-endian, so 04 00 2C 01 gives index 4 and value 300.
            // The listener hears only once the count is reached and more than one entry was
            // collected.
            responseCount++;
            if (data.length == 6) {
              int index = (data[2] & 0xFF) + ((data[3] & 0xFF) << 8);
              int value = (data[4] & 0xFF) + ((data[5] & 0xFF) << 8);
              configEntries.add(new IntPair(index, value));
            }

            if (responseCount == expectedResponses) {
              if (configEntries.isEmpty()) {
                Timber.v("onGetParameterResponse called.");
              } else if (configEntries.size() == 1) {
                Timber.v("onGetParameterResponse called.");
              } else {
                this.listener.onGetConfigurationResponse(new LockConfig(configEntries));
              }
            }
          } else if (data.length >= 2 && data[1] == 1) {
            // Set replies are only counted, never inspected; the listener gets true once the count
            // is reached, and only when more than one write was expected.
            responseCount++;
            if (responseCount == expectedResponses) {
              if (responseCount == 0) {
                Timber.v("onSetParameterResult called.");
              } else if (responseCount == 1) {
                Timber.v("onSetParameterResult called.");
              } else {
                this.listener.onSetConfigurationResult(true);
              }
            }
          }
          break;
        case 2:
          // Byte 2 gives the battery level and bytes 4 and 5 the percent, little-endian; this
          // shape ends the case even when the level is out of range.
          if (data.length == 6 && data[1] == 0) {
            if (data[2] >= 0 && data[2] < BatteryLevel.values().length) {
              BatteryStatus status = new BatteryStatus();
              status.level = BatteryLevel.values()[data[2]];
              status.percent = (data[4] & 0xFF) + ((data[5] & 0xFF) << 8);
              listener.onStatusResponse(status);
            }
            break;
          }
          if (data.length < 2) {
            break;
          }

          // Every other reply of two or more bytes counts toward the four info replies, unknown
          // subtypes included. Strings decode from byte 2 with the platform default charset.
          responseCount++;

          if (data[1] == 2) {
            deviceInfo.name = new String(data, 2, data.length - 2);
          } else if (data[1] == 4) {
            deviceInfo.firmwareVersion = new String(data, 2, data.length - 2);
          } else if (data[1] == 1) {
            deviceInfo.serialNumber = new String(data, 2, data.length - 2);
          } else if (data[1] == 6) {
            if (data.length >= 3) {
              // 0x05 and 0xFF both map to ACE; any unlisted model byte gives UNKNOWN.
              switch (data[2] & 0xFF) {
                case 0xFF: deviceInfo.deviceType = DeviceType.ACE; break;
                case 0x5: deviceInfo.deviceType = DeviceType.ACE; break;
                case 0x6: deviceInfo.deviceType = DeviceType.ACE_S; break;
                case 0x7: deviceInfo.deviceType = DeviceType.ACE_GATE_S; break;
                case 0x8: deviceInfo.deviceType = DeviceType.ACE_MED; break;
                case 0x9: deviceInfo.deviceType = DeviceType.ACE_GATE; break;
                case 0xA: deviceInfo.deviceType = DeviceType.ACE_SPLIT; break;
                case 0xB: deviceInfo.deviceType = DeviceType.GATE_MINI; break;
                case 0xC: deviceInfo.deviceType = DeviceType.KEYSAFE; break;
                case 0xD: deviceInfo.deviceType = DeviceType.MED_2; break;
                default: deviceInfo.deviceType = DeviceType.UNKNOWN; break;
              }
            }
          } else {
            Timber.tag("c").e("Unknown info response");
          }

          // Fires on the fourth counted reply, whatever order the replies came in.
          if (responseCount == expectedResponses) {
            listener.onInfoResponse(deviceInfo);
          }
          break;
        case 3:
          // Starts a fresh buffer; byte 2 then selects the log to fetch: 1 for the system log, 2
          // for the lock log.
          if (data.length == 3 && data[1] == 0) {
            logBuffer = new ByteArrayOutputStream();
            if (data[2] == 1) {
              writer.writeCharacteristic(this.gatt, dataCharacteristic, LockCommands.getSystemLog());
            } else if (data[2] == 2) {
              writer.writeCharacteristic(this.gatt, dataCharacteristic, LockCommands.getLockLog());
            }
          } else if (data.length >= 2 && (data[1] == 1 || data[1] == 2)) {
            // 14-byte chunks add 12 data bytes each; a reply of any other length ends the transfer
            // and is only logged.
            if (data.length == 14) {
              logBuffer.write(data, 2, data.length - 2);
              Timber.v("onLogProgress called.");
            } else {
              if (data[1] == 1) {
                Timber.v("onSystemLogResponse called.");
              } else {
                Timber.v("onLockLogResponse called.");
              }
            }
          }
          break;
        case 5:
          // Subtype 0 is clear and 1 is add. Success requires exactly three bytes with a zero
          // status, so 05 01 00 reports a successful add.
          if (data.length < 2) {
            break;
          } else if (data[1] == 0) {
            if (data.length == 3 && data[2] == 0) {
              listener.onClearBlacklistResult(true);
            } else {
              listener.onClearBlacklistResult(false);
            }
          } else if (data[1] == 1) {
            if (data.length == 3 && data[2] == 0) {
              listener.onAddToBlacklistResult(true);
            } else {
              listener.onAddToBlacklistResult(false);
            }
          }
          break;
        default:
          Timber.tag("c").e("Unknown header for data packet: %s", data[0]);
          break;
      }
    } else {
      gatt.disconnect();
    }
  }

  /**
   * The listener is not set here; the callbacks use it without a null check, so setListener has to
   * come before connect.
   */
  public LockConnection(Context context) {
    Timber.tag("c").w("initialize: null callback");
    this.context = context;
    writer = new GattQueue();
  }

  public void setListener(LockCallback callback) {
    this.listener = callback;
  }

  /**
   * Re-arms the single 133 retry and turns off the discovery delay; autoConnect false asks for a
   * direct connection attempt.
   */
  public void connect(BluetoothDevice device, SessionKey authSessionKey) {
    this.sessionKey = authSessionKey;
    retryConnect = true;
    sleepBeforeDiscover = false;
    gatt = device.connectGatt(context, false, gattCallback);
  }

  public void connectWithDelay(BluetoothDevice device, SessionKey authSessionKey) {
    this.sessionKey = authSessionKey;
    retryConnect = true;
    sleepBeforeDiscover = true;
    gatt = device.connectGatt(context, false, gattCallback);
  }

  public void disconnect() {
    if (gatt != null) {
      gatt.disconnect();
    }
  }

  public void requestConfiguration() {
    // Ten indexes, so ten replies are counted before onGetConfigurationResponse can fire.
    int[] indexes = {2, 4, 6, 8, 10, 12, 14, 16, 20, 76};

    expectedResponses = indexes.length;
    responseCount = 0;
    configEntries = new ArrayList<>();

    for (int index : indexes) {
      writer.writeCharacteristic(gatt, dataCharacteristic, LockCommands.getParameter(index));
    }
  }

  public void requestDeviceInfo() {
    deviceInfo = new DeviceInfo();
    responseCount = 0;
    // One reply is expected for each of the four requests below.
    expectedResponses = 4;
    // Name, firmware version, device model and serial number
    writer.writeCharacteristic(gatt, dataCharacteristic, LockCommands.getInfo(2));
    writer.writeCharacteristic(gatt, dataCharacteristic, LockCommands.getInfo(4));
    writer.writeCharacteristic(gatt, dataCharacteristic, LockCommands.getInfo(6));
    writer.writeCharacteristic(gatt, dataCharacteristic, LockCommands.getInfo(1));

  }

  public boolean isConnected() {
    // gatt is assigned when the connection opens, but dataCharacteristic only after discovery, so
    // both are needed before commands can be written.
    return gatt != null && dataCharacteristic != null;
  }

  /**
   * Battery first; the settings communicator asks for device info when the battery reply arrives.
   */
  public void requestBasicInfo() {
    writer.writeCharacteristic(gatt, dataCharacteristic, LockCommands.getBattery());
  }

  public void requestLogs() {
    writer.writeCharacteristic(gatt, dataCharacteristic, LockCommands.getLogs());
  }

  /**
   * The entry is a hex address such as "18:E2:88:01:02:03"; separators are skipped.
   */
  public void sendBlacklist(String entry) {
    // "18:E2:88:01:02:03" becomes the six bytes 18 E2 88 01 02 03. An odd trailing digit is
    // dropped, so "ABC" gives only AB.
    String hex = entry.replaceAll("[^0-9A-Fa-f]", "");
    byte[] bytes = new byte[hex.length() / 2];
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    }
    writer.writeCharacteristic(gatt, dataCharacteristic, LockCommands.addToBlacklist(bytes));
  }

  public void clearBlacklist() {
    writer.writeCharacteristic(gatt, dataCharacteristic, LockCommands.clearBlacklist());
  }

  /**
   * Writes each parameter that requestConfiguration reads; the result fires once all replies are
   * counted.
   */
  public void sendConfiguration(LockConfig config) {
    List<IntPair> pairs = config.toPairs();
    // With fewer than two pairs, handleResponse never calls onSetConfigurationResult.
    expectedResponses = pairs.size();
    responseCount = 0;
    for (IntPair pair : pairs) {
      writer.writeCharacteristic(gatt, dataCharacteristic, LockCommands.setParameter(pair.type, pair.value));
    }
  }

  /**
   * Asks the lock to restart into its firmware loader; the link drops and the upload runs over a
   * new GATT connection.
   */
  public void requestFirmwareUpgrade(int mode) {
    writer.writeCharacteristic(gatt, dataCharacteristic, LockCommands.upgrade(mode));
  }

  public void setSettings(LockCommand lockCommand, boolean trackOpenClose, boolean trackAutoLock) {
    // The last flag passed to action is always false from here.
    writer.writeCharacteristic(gatt, dataCharacteristic, LockCommands.action(lockCommand, trackOpenClose, trackAutoLock, false));
  }
}
