/*
 * Parses Bluetooth LE advertisements to recognise lock devices and reports each one to a
 * ScanCallback2. startScan registers the single scanCallback instance with the adapter, and
 * stopScan unregisters that same instance. In between, onLeScan walks each scan record's
 * length-prefixed sections to the first Manufacturer Specific Data section and reads its two-byte
 * little-endian company identifier. From that identifier it derives an access level, an address
 * and an address extension. Only records that yield a known access level and pass that company's
 * checks reach onLockDetected.
 */
package app.ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import app.data.repository.LockDevice;
import app.ble.lock.model.UserLevel;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LeScanner {
    /**
     * Receives every accepted detection; it is set once in the constructor.
     */
    public final ScanCallback2 listener;
    public BluetoothAdapter adapter;

    /**
     * Kept in a field so that startScan and stopScan hand the adapter the same instance, which the
     * adapter needs in order to unregister it.
     */
    public final BluetoothAdapter.LeScanCallback scanCallback =
            new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                    // Parses Manufacturer Specific Data field
                    boolean foundMsd = false;
                    // When a section is found, scanRecordPosition rests on that section's type
                    // byte, and sectionLength holds its length byte, which counts the type byte
                    // plus its data.
                    int scanRecordPosition = 0;
                    int sectionLength = 0;
                    // Each section is a length byte followed by that many bytes. With 02 01 06 05
                    // FF ..., the first pass reads length 2 at index 0, sees type 01 at index 1
                    // and jumps to 3. The second pass reads length 5 at index 3, sees type FF at
                    // index 4 and stops.
                    while (scanRecordPosition < scanRecord.length) {
                        sectionLength = scanRecord[scanRecordPosition] & 0xFF;
                        if (sectionLength == 0) {
                            break;
                        }
                        scanRecordPosition++;
                        // A length byte in the last position has no type byte after it.
                        if (scanRecordPosition >= scanRecord.length) {
                            break;
                        }
                        if ((scanRecord[scanRecordPosition] & 0xFF) == 0xFF) {
                            foundMsd = true;
                            break;
                        }
                        scanRecordPosition += sectionLength;
                    }


                    if (foundMsd) {
                        // Position of the section's type byte, followed by the company identifier
                        int msdStartPosition = scanRecordPosition;
                        int msdLength = sectionLength;
                        // The section spans msdStartPosition to msdStartPosition + msdLength - 1,
                        // so this rejects sections that run past the record. Three bytes are the
                        // minimum for the type byte and the two company bytes.
                        if (msdStartPosition + msdLength > scanRecord.length || msdLength < 3) {
                            return;
                        }
                        // Little-endian: the bytes 51 04 give 0x0451.
                        int companyIdentifier = (scanRecord[msdStartPosition + 1] & 0xFF)
                                + ((scanRecord[msdStartPosition + 2] & 0xFF) << 8);
                        boolean extendedAddress = false;
                        String mac = null;
                        int newAddressExtension = 0;
                        boolean validManufacturer = false;
                        UserLevel accessLevel = UserLevel.UNKNOWN;
                        if (companyIdentifier == 0x0451) {
                            // Indexes 7 and 8 are absolute positions in the scan record
                            if (7 < msdLength && 7 < scanRecord.length) {
                                byte header = scanRecord[7];
                                // The high nibble of the header byte selects the layout and the
                                // low nibble gives its length, so 0x14 means type 1, length 4. The
                                // byte is signed, so headers of 0x80 and above give a negative
                                // type that matches neither branch.
                                int headerType = header >> 4;
                                int headerLength = header & 0xF;
                                // With headerLength 4, lbIndex is 12, the level byte is at 13 and
                                // the three address bytes are at 14 to 16. The bound headerLength
                                // + 12 < length keeps index 16 inside the record.
                                if (headerType == 1 && headerLength + 1 + 7 + 4 < scanRecord.length) {
                                    int lbIndex = headerLength + 1 + 7;
                                    byte levelByte = scanRecord[lbIndex + 1];
                                    newAddressExtension = levelByte & 0xF;
                                    // The top two bits of the level byte pick the access level and
                                    // the low four bits are the address extension, so 0x45 gives 1
                                    // (ADMIN) and extension 5.
                                    accessLevel = toAccessLevel((levelByte & 0xFF) >> 6);
                                    mac = "18:E2:88:" + String.format("%02X", scanRecord[lbIndex + 2]) + ":" +
                                            String.format("%02X", scanRecord[lbIndex + 3]) + ":" +
                                            String.format("%02X", scanRecord[lbIndex + 4]);
                                    extendedAddress = true;
                                    validManufacturer = true;
                                } else if (headerType == 0 && headerLength == 4 && 8 < scanRecord.length) {
                                    // In this short layout the level byte directly follows the
                                    // header, and the address comes from the device itself.
                                    byte levelByte = scanRecord[8];
                                    accessLevel = toAccessLevel((levelByte & 0xFF) >> 6);
                                    mac = device.getAddress();
                                    validManufacturer = true;
                                    newAddressExtension = levelByte & 0xF;
                                }
                            }
                        } else {
                            // For these identifiers the level comes from the identifier itself;
                            // any other value leaves UNKNOWN, which blocks the report below.
                            if (companyIdentifier == 0x2509) {
                                accessLevel = UserLevel.NORMAL;
                            } else if (companyIdentifier == 0x1209) {
                                accessLevel = UserLevel.ADMIN;
                            } else if (companyIdentifier == 0x0709) {
                                accessLevel = UserLevel.UPGRADE;
                            }

                            // The company identifier must be followed by the bytes 18 E2 88
                            validManufacturer = msdLength >= 6
                                    && scanRecord[msdStartPosition + 3] == 0x18
                                    && scanRecord[msdStartPosition + 4] == (byte) 0xE2
                                    && scanRecord[msdStartPosition + 5] == (byte) 0x88;
                            mac = device.getAddress();
                        }

                        // mac is set on every path that makes validManufacturer true. The admin
                        // flag passed on is true only for ADMIN.
                        if (accessLevel != UserLevel.UNKNOWN && validManufacturer) {
                            listener.onLockDetected(device, rssi, accessLevel == UserLevel.ADMIN, LockDevice.ConnectionType.ACE, mac.toUpperCase(), newAddressExtension, extendedAddress);
                        }
                    }
                }
            };

    /**
     * Turns 0x01 into UserLevel.ADMIN
     */
    public UserLevel toAccessLevel(int inputCode) {
        // Only codes 0 to 2 map to a level, so the value 3 that a two-bit field can also hold
        // stays UNKNOWN.
        UserLevel result = UserLevel.UNKNOWN;
        if (inputCode == 0) {
            result = UserLevel.NORMAL;
        } else if (inputCode == 1) {
            result = UserLevel.ADMIN;
        } else if (inputCode == 2) {
            result = UserLevel.UPGRADE;
        }
        return result;
    }

    public LeScanner(ScanCallback2 callback, BluetoothAdapter bluetoothAdapter) {
        listener = callback;
        adapter = bluetoothAdapter;
    }

    public void startScan() {
        adapter.startLeScan(scanCallback);
    }

    public void stopScan() {
        try {
            adapter.stopLeScan(scanCallback);
        }catch (NullPointerException e){

        }
    }
}
