// Stand-in for an ACE door lock (BLE GATT), answering what app/ble/gatt/LockConnection and
// GattConnection send: service 00003000-1212-efde-1523-785feabcd124 with the auth (…3001) and data
// (…3002) characteristics, each notifying once its CCCD is written.
// Auth characteristic: a write other than a 16-byte answer asks for a challenge; if it holds 10 or
// more bytes, bytes 2-5 and 6-9 are the key's valid-from and valid-until (seconds, little-endian):
// outside them by the lock's clock it notifies 1 (key expired). Else it notifies 16 random bytes
// and takes as answer the first 16 bytes of SHA-256(first 16 bytes of the Base64-decoded TBDN key
// || challenge); it notifies 0 (OK) or 2 (invalid key).
// Data characteristic, answered only after auth or in install mode (factory-new or after a press on its
// button; then advertised at admin level; a parameter set there leaves install mode, and a new lock takes
// StandInLock.installedKey):
// [0,3,command,flags] LOCK 0, UNLOCK 1, CALIBRATE 2 -> [0,3,result,battery,retries,0,tLo,tHi,dLo,dHi];
// [1,0,iLo,iHi] get parameter -> [1,0,iLo,iHi,vLo,vHi]; [1,1,iLo,iHi,vLo,vHi] set -> [1,1,0];
// [2,0] battery -> [2,0,level,0,mVLo,mVHi] (the battery's voltage in mV, as the app shows it); [2,t] info t = 1 serial, 2 name, 4 firmware, 6 type;
// [3,0] log request -> [3,0,2]; [3,2] lock log -> [3,2,12 bytes per event]... then [3,2];
// [3,1] system log -> [3,1]; [5,0] clear blacklist -> [5,0,0]; [5,1,entry…] add -> [5,1,0];
// [4,1] restarts into the firmware loader (advertised at upgrade level) and drops the link.
// Firmware: [0,len LE32,crc16 LE] on data -> [1]; the image on auth in writes of up to 20 bytes;
// then [3] if the CRC matches (the loader then leaves upgrade level and reports the version written
// after "VER=" in the image), else [7].
package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Base64;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class AceLock extends StandInLock {
    static final UUID SERVICE = UUID.fromString("00003000-1212-efde-1523-785feabcd124");
    static final UUID AUTH = UUID.fromString("00003001-1212-efde-1523-785feabcd124");
    static final UUID DATA = UUID.fromString("00003002-1212-efde-1523-785feabcd124");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final int MOTOR_MS = 800;

    /** Advertised at admin level and configurable without a key, as after a press on its button. */
    public volatile boolean installMode;
    /** Advertised at upgrade level. */
    public volatile boolean upgradeMode;
    public volatile int batteryPercent = 90;
    public volatile int batteryMillivolts = 2900;
    public volatile String name;
    public volatile String serialNumber = "2:14";
    public volatile int typeCode = 0x05;
    /** Parameter index -> value: audio, volumes, lock type, flags, timeout (s), reed, button, warnings, power. */
    public final Map<Integer, Integer> parameters = new TreeMap<>();
    public final Set<String> blacklist = new HashSet<>();
    public volatile byte[] firmwareImage;

    AceLock(BluetoothDevice device, String secret) {
        super(device, secret, "1.0");
        installMode = secret == null;
        name = "ACE" + device.getAddress().replace(":", "").substring(6);
        int[][] defaults = {{2, 1}, {4, 3}, {6, 1}, {8, 0}, {10, 0}, {12, 5}, {14, 0}, {16, 3}, {20, 0x8000}, {76, 0xF8}};
        for (int[] parameter : defaults) {
            parameters.put(parameter[0], parameter[1]);
        }
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
        shadow.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadow.setGattConnectionInterceptor(this::accept);
    }

    @Override
    void advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter radio = Shadow.extract(adapter);
        int company = upgradeMode ? 0x0709 : installMode ? 0x1209 : 0x2509;
        byte[] record = {2, 1, 6, 6, (byte) 0xFF, (byte) company, (byte) (company >> 8), 0x18, (byte) 0xE2, (byte) 0x88, 0};
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(radio.getLeScanCallbacks())) {
            callback.onLeScan(device, rssi, record);
        }
    }

    /** Its button puts it in install mode until a parameter is set. */
    @Override
    public boolean pressButton() {
        installMode = true;
        return true;
    }

    int batteryLevel() {
        return batteryPercent > 30 ? 0 : batteryPercent > 15 ? 1 : batteryPercent > 5 ? 2 : 3;
    }

    /** A phone's connectGatt reached this lock: serve the link. */
    void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        Link link = new Link(gatt, shadow.getGattCallback());
        shadow.setGattCallback(link);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        link.auth = characteristic(AUTH);
        link.data = characteristic(DATA);
        service.addCharacteristic(link.auth);
        service.addCharacteristic(link.data);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(link.auth);
        shadow.allowCharacteristicNotification(link.data);
        StandInLocks.later(50, () -> shadow.notifyConnection(device.getAddress()));
    }

    static BluetoothGattCharacteristic characteristic(UUID uuid) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return characteristic;
    }

    /** One GATT connection: sits between the shadow and the app's callback, seeing every write. */
    class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback phone;
        BluetoothGattCharacteristic auth, data;
        final Set<UUID> subscribed = new HashSet<>();
        volatile boolean connected = true;
        byte[] challenge;
        boolean authenticated;
        ByteArrayOutputStream upload;
        int uploadLength, uploadCrc;

        Link(BluetoothGatt gatt, BluetoothGattCallback phone) {
            this.gatt = gatt;
            this.phone = phone;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            connected = newState == BluetoothProfile.STATE_CONNECTED;
            phone.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            phone.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                subscribed.add(descriptor.getCharacteristic().getUuid());
            }
            phone.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // Taken before the phone's queue puts its next value on the same characteristic.
            byte[] value = characteristic.getValue().clone();
            UUID uuid = characteristic.getUuid();
            // As on a real radio, the write's completion reaches the phone later, on another thread.
            StandInLocks.later(0, () -> phone.onCharacteristicWrite(g, characteristic, status));
            StandInLocks.later(0, () -> receive(uuid, value));
        }

        void notify(BluetoothGattCharacteristic characteristic, byte... value) {
            if (connected && subscribed.contains(characteristic.getUuid())) {
                characteristic.setValue(value);
                phone.onCharacteristicChanged(gatt, characteristic, value);
            }
        }

        void receive(UUID uuid, byte[] value) {
            if (uuid.equals(AUTH)) {
                if (upload != null) {
                    receiveImage(value);
                } else if (value.length == 16 && challenge != null) {
                    answer(value);
                } else if (value.length >= 10 && (now() < u32(value, 2) * 1000L || now() > u32(value, 6) * 1000L)) {
                    notify(auth, (byte) 1);
                } else {
                    challenge = challenge();
                    notify(auth, challenge);
                }
                return;
            }
            if (value.length == 7 && value[0] == 0) {
                uploadLength = (int) u32(value, 1);
                uploadCrc = (value[5] & 0xFF) | (value[6] & 0xFF) << 8;
                upload = new ByteArrayOutputStream();
                notify(data, (byte) 1);
                return;
            }
            if (value.length < 2 || !(authenticated || installMode)) {
                if (value.length >= 3 && value[0] == 0) {
                    notify(data, status(5));
                }
                return;
            }
            switch (value[0]) {
                case 0:
                    notify(data, act(value[2]));
                    break;
                case 1:
                    int index = (value[2] & 0xFF) | (value[3] & 0xFF) << 8;
                    if (value[1] == 1 && value.length >= 6) {
                        if (installMode) {
                            // Configured in install mode: installed, with its key; this link stays admitted.
                            authenticated = true;
                            installMode = false;
                            secret = secret == null ? installedKey(device.getAddress()) : secret;
                        }
                        parameters.put(index, (value[4] & 0xFF) | (value[5] & 0xFF) << 8);
                        log(Event.SETTINGS, true);
                        notify(data, (byte) 1, (byte) 1, (byte) 0);
                    } else if (parameters.containsKey(index)) {
                        int parameter = parameters.get(index);
                        notify(data, (byte) 1, (byte) 0, value[2], value[3], (byte) parameter, (byte) (parameter >> 8));
                    } else {
                        notify(data, (byte) 1, (byte) 0, value[2], value[3]);
                    }
                    break;
                case 2:
                    if (value[1] == 0) {
                        notify(data, (byte) 2, (byte) 0, (byte) batteryLevel(), (byte) 0, (byte) batteryMillivolts, (byte) (batteryMillivolts >> 8));
                    } else if (value[1] == 6) {
                        notify(data, (byte) 2, (byte) 6, (byte) typeCode);
                    } else {
                        String text = value[1] == 1 ? serialNumber : value[1] == 2 ? name : firmwareVersion;
                        ByteArrayOutputStream info = new ByteArrayOutputStream();
                        info.write(2);
                        info.write(value[1]);
                        info.write(text.getBytes(), 0, text.length());
                        notify(data, info.toByteArray());
                    }
                    break;
                case 3:
                    if (value[1] == 0) {
                        notify(data, (byte) 3, (byte) 0, (byte) 2);
                    } else if (value[1] == 2) {
                        for (Event event : new ArrayList<>(events)) {
                            long seconds = event.time / 1000;
                            notify(data, (byte) 3, (byte) 2, (byte) seconds, (byte) (seconds >> 8), (byte) (seconds >> 16),
                                    (byte) (seconds >> 24), (byte) event.code, (byte) (event.ok ? 0 : 1),
                                    (byte) batteryPercent, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
                        }
                        notify(data, (byte) 3, (byte) 2);
                    } else {
                        notify(data, (byte) 3, (byte) 1);
                    }
                    break;
                case 4:
                    upgradeMode = true;
                    StandInLocks.later(100, () -> ((ShadowBluetoothGatt) Shadow.extract(gatt)).notifyDisconnection(device.getAddress()));
                    break;
                case 5:
                    if (value[1] == 0) {
                        blacklist.clear();
                    } else {
                        blacklist.add(new String(value, 2, value.length - 2));
                    }
                    log(Event.SETTINGS, true);
                    notify(data, (byte) 5, value[1], (byte) 0);
                    break;
                default:
                    break;
            }
        }

        void answer(byte[] response) {
            byte[] expected = null;
            if (secret != null) {
                byte[] key = Arrays.copyOf(Base64.decode(secret, Base64.NO_WRAP), 16);
                try {
                    MessageDigest sha = MessageDigest.getInstance("SHA-256");
                    sha.update(key);
                    expected = Arrays.copyOf(sha.digest(challenge), 16);
                } catch (NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
            }
            challenge = null;
            if (expected == null || !Arrays.equals(expected, response)) {
                notify(auth, (byte) 2);
            } else {
                authenticated = true;
                notify(auth, (byte) 0);
            }
        }

        void receiveImage(byte[] chunk) {
            upload.write(chunk, 0, chunk.length);
            if (upload.size() < uploadLength) {
                return;
            }
            byte[] image = upload.toByteArray();
            upload = null;
            int crc = 0;
            for (byte b : image) {
                int x = (crc << 8 | crc >> 8) ^ b & 0xff;
                x = x ^ (x & 0xff) >> 4;
                x = x ^ x << 8 << 4;
                crc = (x ^ (x & 0xff) << 4 << 1) & 0xffff;
            }
            boolean good = image.length == uploadLength && crc == uploadCrc;
            if (good) {
                firmwareImage = image;
                upgradeMode = false;
                // The loader runs the image's version from then on: the text after its "VER=" mark.
                String text = new String(image, java.nio.charset.StandardCharsets.ISO_8859_1);
                if (text.contains("VER=")) {
                    firmwareVersion = text.substring(text.lastIndexOf("VER=") + 4);
                }
            }
            log(Event.FIRMWARE, good);
            notify(data, (byte) (good ? 3 : 7));
        }
    }

    /** Runs a lock command: [0,3,result,battery,retries,0,timeLo,timeHi,delayLo,delayHi]. */
    byte[] act(int command) {
        if (command < 0 || command > 2) {
            return status(5);
        }
        if (batteryPercent <= 2) {
            log(command == 0 ? Event.LOCK : command == 1 ? Event.UNLOCK : Event.CALIBRATE, false);
            return status(6);
        }
        if (command == 0) {
            locked = true;
            log(Event.LOCK, true);
        } else if (command == 1) {
            locked = false;
            log(Event.UNLOCK, true);
        } else {
            log(Event.CALIBRATE, true);
        }
        return status(0);
    }

    byte[] status(int result) {
        return new byte[] {0, 3, (byte) result, (byte) batteryLevel(), 0, 0,
                (byte) MOTOR_MS, (byte) (MOTOR_MS >> 8), 0, 0};
    }

    static long u32(byte[] value, int at) {
        return (value[at] & 0xFFL) | (value[at + 1] & 0xFFL) << 8 | (value[at + 2] & 0xFFL) << 16 | (value[at + 3] & 0xFFL) << 24;
    }
}
