/*
 * Serializes GATT descriptor and characteristic writes so that one at a time is in progress. Each
 * request is appended to pending and sent at once only if the queue was empty; otherwise it waits.
 * The write callbacks call onWriteComplete, which removes the finished head and sends the new one,
 * so the head of pending is the write in progress. The lock guards only the queue, and the
 * Bluetooth calls are made outside it.
 */
package app.ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.LinkedList;
import java.util.Queue;

import timber.log.Timber;

@TargetApi(18)
public class GattQueue {
    public final Queue<GattOperation> pending = new LinkedList<>();

    /**
     * Call this only after a write this queue started has completed, because remove() throws
     * NoSuchElementException on an empty queue.
     */
    public void onWriteComplete(BluetoothGatt gatt) {
        GattOperation op = null;

        synchronized (pending) {
            pending.remove();
            if (pending.size() > 0) {
                op = pending.element();
            }
        }

        if (op != null) {
            if (op.descriptor != null) {
                // The value is set just before sending because the characteristic or descriptor
                // object holds a single value, and a waiting operation keeps its own bytes until
                // its turn.
                op.descriptor.setValue(op.value);
                gatt.writeDescriptor(op.descriptor);
            } else if (op.characteristic != null) {
                op.characteristic.setValue(op.value);
                gatt.writeCharacteristic(op.characteristic);
            } else {
                Timber.tag("i").d("onWriteComplete: GattOperation not valid");
            }
        }
    }

    public void writeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        boolean first;

        synchronized (pending) {
            pending.add(new GattOperation(characteristic, value));

            first = pending.size() == 1;
        }

        if (first) {
            characteristic.setValue(value);
            gatt.writeCharacteristic(characteristic);
        }
    }

    public void writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, byte[] value) {
        boolean first;

        synchronized (pending) {
            pending.add(new GattOperation(descriptor, value));

            first = pending.size() == 1;
        }

        if (first) {
            descriptor.setValue(value);
            gatt.writeDescriptor(descriptor);
        }
    }

    /**
     * Exactly one of characteristic and descriptor is non-null, depending on which constructor was
     * used.
     */
    public class GattOperation {
        public final BluetoothGattCharacteristic characteristic;
        public final BluetoothGattDescriptor descriptor;
        public final byte[] value;

        public GattOperation(BluetoothGattCharacteristic characteristic, byte[] value) {
            this.descriptor = null;
            this.characteristic = characteristic;
            this.value = value;
        }

        public GattOperation(BluetoothGattDescriptor descriptor, byte[] value) {
            this.descriptor = descriptor;
            this.characteristic = null;
            this.value = value;
        }
    }
}
