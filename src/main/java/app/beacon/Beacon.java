package app.beacon;

import android.bluetooth.BluetoothDevice;
import timber.log.Timber;

public class Beacon {

    public boolean lost;

    /**
     * Raw scan record of the beacon.
     *
     * byte[29]: TX power
     * byte[37]: Battery level
     */
    public byte[] data;

    /**
     * Device object as received on discovery from Android Bluetooth API.
     */
    public BluetoothDevice device;

    /**
     * The Received Signal Strength Indication.
     */
    public int rssi;

    /**
     * Timestamp for when the beacon last was seen
     */
    public long lastSeen;

    /**
     * Small circular buffer containing the latest distance estimates.
     */
    public RingBuffer history = new RingBuffer();

    public Beacon(BluetoothDevice device, int rssi, byte[] data) {
        this.device = device;
        this.rssi = rssi;
        this.data = data;
        lastSeen = System.currentTimeMillis();
        double d = calculateDistance();
        history.add(d);
    }


    // Estimates the distance from the signal strength relative to the TX power.
    public final double calculateDistance() {
        // The -1 result still enters the history and the average.
        if (rssi == 0) {
            return -1.0;
        }

        // Byte 29 is read as a signed byte; with both values negative the ratio is positive, e.g.
        // rssi -59 over TX -59 gives 1.0 and about 1.01.
        double ratio = rssi * 1.0 / data[29];
        if (ratio < 1.0) {
            // Example: rssi -30 over TX -60 gives 0.5^10, about 0.001.
            return Math.pow(ratio, 10);
        } else {
            double accuracy = 0.89976 * Math.pow(ratio, 7.7095) + 0.111;
            return accuracy;
        }
    }

    public double averageDistance() {
        double sum = 0.0;
        int size = history.size();
        for (int i = 0; i < size; i++) {
            sum += history.get(i);
        }
        // The constructor always stores one sample, so size is never zero here.
        return sum / size;
    }

    public String serialId() {
        try {
            // Returns the part after the first underscore; a null name or one without an
            // underscore yields "???".
            return device.getName().split("_")[1];
        } catch (Exception e) {
            Timber.e("Problem getting serial id for beacon=" + toString());
        }
        return "???";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Beacon)) return false;

        Beacon beacon = (Beacon) o;

        // Identity is address plus lost flag, so a lost beacon never equals a fresh sighting of
        // the same device.
        if (lost != beacon.lost) return false;
        return device.getAddress().equals(beacon.device.getAddress());
    }

    @Override
    public int hashCode() {
        int result = device.getAddress().hashCode();
        result = 31 * result + (lost ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("[> ")
                .append(device.getName() == null ? device.getAddress() : device.getName())
                .append(": rssi=").append(rssi)
                .append(", battery=").append(data[37])
                .append(", txPower=").append(data[29])
                .append(", avg dist=").append(averageDistance()).append(" <]")
                .toString();
    }
}
