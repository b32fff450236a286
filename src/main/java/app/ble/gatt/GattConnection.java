/*
 * Drives a firmware upload to a BLE device over one GATT service. connect opens the link, and the
 * callback then discovers the service, takes its write and notify characteristics, and enables
 * notifications on both through queued descriptor writes. Once both succeed, it sends a
 * length-and-CRC header. The device answers with one-byte codes on the notify characteristic: code
 * 1 starts the upload, which writeNextChunk sends in chunks of at most 20 bytes; code 3 reports
 * success, and the others report failures. Every write goes through the shared GattQueue, and the
 * listener must be an AceUpgradeCommunicator.UpgradeFailureListener, because the code casts it to
 * reach the owning communicator.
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

import java.util.UUID;

import app.ble.lock.model.UpdateError;
import app.lock.operation.FirmwareUpgradeOperation;
import app.lock.operation.ace.AceUpgradeCommunicator;
import timber.log.Timber;

@TargetApi(18)
public class GattConnection {
    public static final UUID SERVICE_UUID = UUID.fromString("00003000-1212-efde-1523-785feabcd124");
    public static final UUID WRITE_UUID = UUID.fromString("00003001-1212-efde-1523-785feabcd124");
    public static final UUID NOTIFY_UUID = UUID.fromString("00003002-1212-efde-1523-785feabcd124");

    /**
     * This is the standard Bluetooth client characteristic configuration descriptor; writing
     * ENABLE_NOTIFICATION_VALUE to it switches notifications on at the device.
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final GattListener listener;
    public final Context context;
    public final GattQueue queue;
    /**
     * Both characteristics are set by service discovery and set back to null on disconnect.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * This is set when the link connects and cleared on disconnect; writeNextChunk and the header
     * write read this field rather than a callback argument.
     */
    public BluetoothGatt gatt;

    /**
     * Each flag becomes true when the notification descriptor write for its characteristic
     * succeeds; the header is sent only once both are true.
     */
    public boolean writeReady;
    public boolean notifyReady;
    /**
     * firmware is the image being uploaded and offset is the index of its next unsent byte; offset
     * goes back to 0 when the device sends code 1.
     */
    public byte[] firmware;
    public int offset;

    public GattConnection(Context context, GattListener listener) {
        this.listener = listener;
        this.context = context;
        queue = new GattQueue();
    }

    public void connect(BluetoothDevice device) {
        // With autoConnect false, Android makes a direct connection attempt, and every later event
        // arrives in gattCallback.
        device.connectGatt(context, false, gattCallback);
    }

    /**
     * Sends the bytes of firmware starting at offset and moves offset past them, or does nothing
     * once offset equals the length. It needs firmware, gatt and writeCharacteristic to be set
     * already.
     */
    public static void writeNextChunk(GattConnection gc) {
        int remaining = gc.firmware.length - gc.offset;
        int size;

        // Example: a 250-byte image goes out as twelve 20-byte chunks followed by one 10-byte
        // chunk.
        if (remaining > 20) {
            size = 20;
        } else if (remaining == 0) {
            return;
        } else {
            size = remaining;
        }

        byte[] chunk = new byte[size];
        System.arraycopy(gc.firmware, gc.offset, chunk, 0, chunk.length);
        gc.queue.writeCharacteristic(gc.gatt, gc.writeCharacteristic, chunk);

        gc.offset += size;
        // Progress is posted when offset is a multiple of 100 (every fifth full chunk) and at the
        // end. For 250 bytes that is at 100 (40%), 200 (80%) and 250 (100%); the int cast
        // truncates any fraction.
        if (gc.offset % 100 == 0 || gc.offset == gc.firmware.length) {
            double offset = gc.offset * 1.0;
            double length = gc.firmware.length * 1.0;
            FirmwareUpgradeOperation operation = ((AceUpgradeCommunicator.UpgradeFailureListener) gc.listener).owner();
            int percent = (int) (offset / length * 100.0);
            // onProgress runs on the handler's thread, not on the GATT callback thread.
            operation.handler.post(() -> operation.listener.onProgress(percent));
        }
    }

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The handle is stored before discovery starts, because later steps read it from
                // the field.
                GattConnection.this.gatt = gatt;
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                writeCharacteristic = null;
                notifyCharacteristic = null;
                GattConnection.this.gatt = null;
                // Queued writes must go, or a leftover head would keep every later write from
                // being sent, since a write starts only when the queue was empty.
                synchronized (queue.pending) {
                    queue.pending.clear();
                }
                gatt.close();

                AceUpgradeCommunicator communicator = ((AceUpgradeCommunicator.UpgradeFailureListener) listener).owner();
                // Prevents reporting the outcome twice. Code 3 sets firmwareWritten, so the
                // disconnect after a good upload is not reported as a failure.
                if (!communicator.firmwareWritten) {
                    communicator.protocol.disconnect();
                    communicator.onUpgradeResult(communicator.authInfo.address, false);
                    communicator.firmwareWritten = true;
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Characteristics are taken from the first service whose UUID matches
                // SERVICE_UUID; all other services are skipped.
                for (BluetoothGattService service : gatt.getServices()) {
                    if (service.getUuid().equals(SERVICE_UUID)) {
                        writeCharacteristic = service.getCharacteristic(WRITE_UUID);
                        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                        notifyCharacteristic = service.getCharacteristic(NOTIFY_UUID);
                        break;
                    }
                }

                // The disconnect leads to onConnectionStateChange, which reports a failure unless
                // firmwareWritten is already set.
                if (writeCharacteristic == null || notifyCharacteristic == null) {
                    Timber.tag("g").d("Characteristics not found");
                    gatt.disconnect();
                    return;
                }

                // This enables local delivery of notifications; the descriptor writes below switch
                // them on at the device.
                gatt.setCharacteristicNotification(writeCharacteristic, true);
                gatt.setCharacteristicNotification(notifyCharacteristic, true);

                // The flags are reset so that readiness left over from an earlier connection
                // cannot trigger the header early.
                writeReady = false;
                notifyReady = false;

                BluetoothGattDescriptor descriptor = writeCharacteristic.getDescriptor(CLIENT_CONFIG_UUID);
                // Both writes are queued: the first is sent now, and the second only after
                // onDescriptorWrite reports the first as complete.
                queue.writeDescriptor(gatt, descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                descriptor = notifyCharacteristic.getDescriptor(CLIENT_CONFIG_UUID);
                queue.writeDescriptor(gatt, descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else {
                Timber.tag("g").d("onServicesDiscovered FAILED, status: %s", status);
                gatt.disconnect();
            }
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Removes the finished write from the head of the queue and sends the next queued
                // write, if there is one.
                queue.onWriteComplete(gatt);

                if (descriptor.getCharacteristic().getUuid().equals(WRITE_UUID)) {
                    writeReady = true;
                } else if (descriptor.getCharacteristic().getUuid().equals(NOTIFY_UUID)) {
                    notifyReady = true;
                }

                if (writeReady && notifyReady) {
                    AceUpgradeCommunicator communicator = ((AceUpgradeCommunicator.UpgradeFailureListener) listener).owner();
                    // Every callback and message still posted on the communicator's handler is
                    // dropped before the upload begins.
                    communicator.handler.removeCallbacksAndMessages(null);

                    GattConnection connection = communicator.bleClient;
                    byte[] image = communicator.firmwareData;

                    // CRC-16/CCITT over the whole firmware image
                    int length = image.length;
                    // Each step folds one unsigned byte (image[i] & 0xff) into the register, and
                    // the final mask keeps crc within 0..0xffff.
                    int crc = 0;
                    for (int i = 0; i < length; i++) {
                        int x = (crc << 8 | crc >> 8) ^ image[i] & 0xff;
                        x = x ^ (x & 0xff) >> 4;
                        x = x ^ x << 8 << 4;
                        crc = (x ^ (x & 0xff) << 4 << 1) & 0xffff;
                    }

                    // The image is stored on the communicator's connection so writeNextChunk can
                    // read it when the device asks for the data.
                    connection.firmware = image;
                    // 0, image length (little-endian), CRC (little-endian)
                    byte[] header = {0, (byte) (image.length & 0xff), (byte) (image.length >> 8 & 0xff),
                            (byte) (image.length >> 16 & 0xff), (byte) (image.length >> 24 & 0xff), (byte) (crc & 0xff),
                            (byte) (crc >> 8 & 0xff)};
                    // Example: a 250-byte image with CRC 0x1234 gives 00 FA 00 00 00 34 12. The
                    // completion of this write does not start the chunks; the device's code 1
                    // does.
                    connection.queue.writeCharacteristic(connection.gatt, connection.notifyCharacteristic, header);
                }
            } else {
                Timber.tag("g").d("onDescriptorWrite FAILED, status: %s", status);
                gatt.disconnect();
            }
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Only completed writes to the write characteristic advance the upload, so each
                // chunk goes out after the previous one finishes. Completions of the header and
                // reply writes only advance the queue.
                queue.onWriteComplete(gatt);

                if (characteristic.getUuid().equals(WRITE_UUID)) {
                    writeNextChunk(GattConnection.this);
                }
            } else {
                Timber.tag("g").d("onCharacteristicWrite FAILED, status: %s", status);
                gatt.disconnect();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] response = characteristic.getValue();
            boolean disconnect = false;

            if (characteristic.getUuid().equals(NOTIFY_UUID)) {
                // An empty notification is ignored and keeps the link open; a notification from
                // any other characteristic disconnects.
                if (response.length >= 1) {
                    switch (response[0]) {
                        case 1:
                            // Code 1 restarts the upload from the first byte, even if chunks were
                            // already sent.
                            offset = 0;
                            writeNextChunk(GattConnection.this);
                            break;
                        case 2:
                            // Code 2 is answered with the single byte 1 on the notify
                            // characteristic.
                            queue.writeCharacteristic(GattConnection.this.gatt, notifyCharacteristic, new byte[] { 1 });
                            break;
                        case 3: {
                            AceUpgradeCommunicator communicator = ((AceUpgradeCommunicator.UpgradeFailureListener) listener).owner();
                            // No disconnect here. firmwareWritten keeps the later disconnect from
                            // reporting a failure.
                            communicator.onUpgradeResult(communicator.authInfo.address, true);
                            communicator.firmwareWritten = true;
                            break;
                        }

                        case 4:
                            listener.onUpgradeFailed(UpdateError.INVALID_COMMAND);
                            disconnect = true;
                            break;
                        // Code 5 is reported as a failure but, unlike codes 4 and 6 to 9, leaves
                        // the link open.
                        case 5:
                            listener.onUpgradeFailed(UpdateError.INVALID_FW_SIZE);
                            break;
                        case 6:
                            listener.onUpgradeFailed(UpdateError.FW_WRITE_OVERFLOW);
                            disconnect = true;
                            break;
                        case 7:
                            listener.onUpgradeFailed(UpdateError.BAD_TRANSFER_CRC);
                            disconnect = true;
                            break;
                        case 8:
                            listener.onUpgradeFailed(UpdateError.BAD_FLASH_CRC);
                            disconnect = true;
                            break;
                        case 9:
                            listener.onUpgradeFailed(UpdateError.NO_VALID_FW);
                            disconnect = true;
                            break;

                        // Any other code, including byte values read as negative such as 0xFF, is
                        // reported as an invalid response.
                        default:
                            listener.onUpgradeFailed(UpdateError.INVALID_RESPONSE);
                            disconnect = true;
                            break;
                    }
                }
            } else {
                disconnect = true;
            }

            // The disconnect itself is handled later in onConnectionStateChange, which closes the
            // handle.
            if (disconnect) {
                gatt.disconnect();
            }
        }
    };
}
