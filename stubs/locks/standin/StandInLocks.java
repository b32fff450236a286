// Stand-in for the door locks near the phone (no lock device can be had here): places simulated
// locks of each family (ACE over BLE GATT, CareLock BT over RFCOMM, DorneVex over RFCOMM) at
// Bluetooth addresses that Robolectric's Bluetooth shadows connect the app to. Sockets reach a lock
// through LockSocketShadow, which the Robolectric config must list among its shadows.
package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class StandInLocks {

    static final Map<String, StandInLock> placed = new ConcurrentHashMap<>();
    /** The radio: advertisements, inquiry answers and GATT notifications go out on this thread. */
    static ScheduledExecutorService air;

    private StandInLocks() {
    }

    /**
     * Puts a lock of the given family at the given address with the TBDN key that the TES server
     * stand-in's data (stubs/server/tes-data.json, or the file in the system property
     * "tes.data") gives the lock at that address; a lock the data does not know is factory-new.
     */
    public static StandInLock place(String family, String address) throws IOException {
        String file = System.getProperty("tes.data", "stubs/server/tes-data.json");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        String secret = null;
        for (JsonElement lock : data.getAsJsonArray("locks")) {
            JsonObject entry = lock.getAsJsonObject();
            if (entry.get("deviceAddress").getAsString().replace(":", "").equalsIgnoreCase(address.replace(":", ""))
                    && entry.has("tbdn") && entry.get("tbdn").isJsonObject()) {
                secret = entry.getAsJsonObject("tbdn").get("tbdnk").getAsString();
            }
        }
        return place(family, address, secret);
    }

    /**
     * Puts a lock of the given family ("ace", "bt" or "dornevex") near the phone at the given
     * address ("18:E2:88:00:00:02" or "18E288000002"). secret is the lock's TBDN key as the server
     * hands it out (Base64); null places a factory-new lock waiting to be installed.
     */
    public static synchronized StandInLock place(String family, String address, String secret) {
        String mac = mac(address);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        StandInLock lock;
        switch (family.toLowerCase(Locale.ROOT)) {
            case "ace":
                lock = new AceLock(device, secret);
                break;
            case "bt":
                lock = new CareLock(device, secret);
                break;
            case "dornevex":
                lock = new DorneVexLock(device, secret);
                break;
            default:
                throw new IllegalArgumentException("Unknown lock family " + family + ": ace, bt or dornevex");
        }
        placed.put(mac, lock);
        if (air == null) {
            air = onAir("stand-in locks", StandInLocks::advertiseAll);
        }
        return lock;
    }

    /** The lock placed at address ("18:E2:88:00:00:02" or "18E288000002"), or null. */
    public static StandInLock at(String address) {
        return placed.get(mac(address));
    }

    static String mac(String address) {
        String mac = address.toUpperCase(Locale.ROOT);
        if (mac.indexOf(':') < 0) {
            mac = mac.replaceAll("(..)(?!$)", "$1:");
        }
        return mac;
    }

    /** Takes every lock away from the phone. */
    public static synchronized void clear() {
        placed.clear();
        if (air != null) {
            air.shutdownNow();
            air = null;
        }
    }

    static void advertiseAll() {
        for (StandInLock lock : new ArrayList<>(placed.values())) {
            try {
                lock.advertise();
            } catch (RuntimeException e) {
                // The phone's side may be torn down between two advertisements.
            }
        }
    }

    /** A radio for stand-ins: a daemon thread named name that runs advertise once a second, and later work. */
    static ScheduledExecutorService onAir(String name, Runnable advertise) {
        ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
        radio.scheduleWithFixedDelay(advertise, 0, 1, TimeUnit.SECONDS);
        return radio;
    }

    /** Runs work on the radio thread after delayMillis. */
    static void later(long delayMillis, Runnable work) {
        ScheduledExecutorService radio = air;
        if (radio != null) {
            radio.schedule(work, delayMillis, TimeUnit.MILLISECONDS);
        }
    }
}
