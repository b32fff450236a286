/*
 * Runs a BLE scanner and a classic Bluetooth scanner from one Timer and a main-thread Handler for
 * three kinds of caller: a lock list (startScanning with a listener), a wait for one lock
 * (startSession) and an install session (startLockSession). Advertisements reach postResult, which
 * runs on the main thread and routes each one. A match with the waited-for token goes to the
 * ResultCallback, a list sighting goes to recordSighting, and an install match goes to
 * addCandidate. Timer tasks swap scanners every 4 s, time out waits and prune stale sightings each
 * second. reset stops everything and hands any install candidates to the presenter.
 */
package app.data.repository;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.ble.gatt.LeScanner;
import app.ble.gatt.ScanCallback2;
import app.bluetooth.BluetoothChecker;
import app.notify.bluetooth.BluetoothScanner;
import app.keychain.setup.RegisterLockPresenter;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;

public final class LockConnector {
    /**
     * Looked up in postResult only while isUsable() is true.
     */
    public DataManager dataManager;
    /**
     * Set only during a startSession wait, and cleared before it is called, so each wait reports
     * at most once.
     */
    public ResultCallback callback;
    /**
     * Non-null only while a lock list scans; postResult then records sightings and recordSighting
     * notifies it.
     */
    public DeviceListListener listener;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothChecker permissionChecker;
    /**
     * One-element filter set by startLockSession, or null to accept any lock.
     */
    public List<LockInfo> allowedLocks;

    /**
     * Locks in range for the list; recordSighting and the cleanup task change it while
     * synchronized on it.
     */
    public final List<LockInfo> nearbyLocks;
    /**
     * Last sighting per address as passed to recordSighting, with colons stripped by postResult;
     * entries unseen for 15 s are pruned by StaleEntryCleanupTask.
     */
    public final Map<String, LockDevice> recentDevices;
    public BluetoothScanner connector;
    public LeScanner scanner;
    /**
     * The single replaceable timer task: a startSession timeout, a ConnectTimeoutTask or the
     * list's ToggleScanTask; replace it only after cancelPending so the old one stops.
     */
    public TimerTask pendingTask;
    public TimerTask staleCleanupTask;
    /** Swaps the BLE and the classic scanner every 4 s while a startSession wait runs. */
    public TimerTask sessionToggle;
    /**
     * A java.util.Timer runs all its tasks on one background thread, so these tasks never run at
     * the same time.
     */
    public Timer timer;
    /**
     * Flipped by ToggleScanTask and read by ConnectTimeoutTask; true means the next toggle moves
     * from the BLE scanner to the classic one.
     */
    public boolean alternating;
    /**
     * Bound to the main looper; postResult and the cleanup task post their work here.
     */
    public Handler handler;
    public String token;
    /**
     * addCandidate and reset cast this to RegisterLockPresenter.InstallListener, so it must be
     * one.
     */
    public SessionListener session;
    /**
     * Install candidates that were not opened at once; null until the first arrives, consumed by
     * reset.
     */
    public List<LockDevice> pendingDevices;
    /**
     * Set when any advertisement counts as the install session's lock; if it stays false, reset
     * reports that none was found.
     */
    public boolean deviceSeen;
    public boolean timedOut;

    public LockConnector(
            Context context,
            BluetoothAdapter bluetoothAdapter,
            DataManager dataManager,
            BluetoothChecker permissionChecker)
    {
        this.dataManager = dataManager;
        this.bluetoothAdapter = bluetoothAdapter;
        this.permissionChecker = permissionChecker;
        timer = new Timer();
        handler = new Handler(context.getMainLooper());
        recentDevices = new HashMap<>();
        nearbyLocks = new ArrayList<>();
        // Both adapters are inner classes bound to this connector, so scan results come back to
        // it.
        scanner = new LeScanner(
                new LockConnector.ScanCallbackAdapter(),
                bluetoothAdapter);

        connector = new BluetoothScanner(
                context,
                new LockConnector.ConnectorCallbackAdapter(),
                bluetoothAdapter);
    }

    /**
     * Handles an advertisement packet on the main thread.
     *
     * @param device bluetooth device
     * @param signalStrength signal strength to lock
     * @param usedAL whether the advertisement matched the access list
     * @param connType DORNEVEX/BT/ACE
     * @param peerDeviceAddress device MAC address
     * @param accessLevel access level to lock
     * @param autoUnlock is users lock programmed to scheduler?
     */
    public static void postResult(final LockConnector lockConnector,
            final BluetoothDevice device,
            final int signalStrength,
            final boolean usedAL,
            final LockDevice.ConnectionType connType,
            final String peerDeviceAddress,
            final int accessLevel,
            final boolean autoUnlock)
    {
        // Scanner callbacks arrive on other threads; posting keeps the routing below on the main
        // thread.
        lockConnector.handler.post(new Runnable() {
            @Override
            public void run() {
                boolean useACL;
                LockDevice.ConnectionType connectionType;
                // A session started by startSession ends at the first advertisement of its lock;
                // other locks' advertisements do not end it.
                ResultCallback sessionCallback = lockConnector.callback;
                if (sessionCallback != null && peerDeviceAddress.replace(":", "").equals(lockConnector.token)) {
                    // Cancelling the 8 s timeout and clearing callback before calling it keeps the
                    // wait from also reporting failure.
                    lockConnector.cancelPending();
                    lockConnector.scanner.stopScan();
                    lockConnector.callback = null;
                    sessionCallback.onResult(true, lockConnector.token, new LockDevice(device, connType, lockConnector.token, accessLevel, autoUnlock));
                    lockConnector.resumeListScan();
                    return;
                }
                // While a wait runs with no list or install session, other locks are ignored
                // rather than triggering reset.
                if (sessionCallback != null && lockConnector.listener == null && lockConnector.session == null) return;
                // Nobody is listening at all, so every scanner and task is stopped.
                if (lockConnector.listener == null && lockConnector.session == null) {
                    lockConnector.reset();
                    return;
                }

                String address = peerDeviceAddress.replace(":", "");
                LockInfo lockInfo = null;
                // Without a usable data manager every lock is treated as unknown.
                if (lockConnector.dataManager.isUsable()) {
                    lockInfo = lockConnector.dataManager.getLock(address);
                }

                if (lockInfo != null) {
                    useACL = usedAL;
                    connectionType = lockConnector.typeFor(lockInfo.getDeviceType());
                    // A stored type that disagrees with the advertised one drops the access-list
                    // match; stored device type 3 gives BT, so an ACE advertisement then gets
                    // useACL false.
                    if (connType != connectionType) {
                        useACL = false;
                    }
                } else {
                    useACL = usedAL;
                    connectionType = connType;
                }

                // A known lock with a TBDN is weighed as a candidate by an install session,
                // otherwise recorded for the list; recordSighting is reached only with a listener
                // set, since the check above returned when both were null.
                if (lockInfo != null && lockInfo.getTBDN() != null) {
                    if (lockConnector.allowedLocks != null && !lockConnector.allowedLocks.contains(lockInfo)) return;

                    if (lockConnector.session != null) {
                        if (connectionType == LockDevice.ConnectionType.BT
                                || connectionType == LockDevice.ConnectionType.DORNEVEX)
                        {
                            // BT and DORNEVEX locks open at once only when they are the lock given
                            // to startLockSession; otherwise, with an access-list match, they wait
                            // in pendingDevices.
                            boolean isAllowedDevice = lockConnector.allowedLocks != null
                                    && lockConnector.allowedLocks.contains(lockInfo);
                            lockConnector.addCandidate(address, device, useACL, connectionType, isAllowedDevice, accessLevel, autoUnlock);
                        } else {
                            lockConnector.addCandidate(address, device, useACL, connectionType, true, accessLevel, autoUnlock);
                        }
                    } else {
                        lockConnector.recordSighting(lockInfo, address, device, signalStrength, connectionType, accessLevel, autoUnlock);
                    }
                } else if (lockConnector.session != null && useACL) {
                    // lockInfo may be null here, so with a filter set any unknown lock is dropped.
                    if (lockConnector.allowedLocks != null && !lockConnector.allowedLocks.contains(lockInfo)) return;

                    if (connectionType == LockDevice.ConnectionType.ACE) {
                        lockConnector.addCandidate(address, device, true, connectionType, true, accessLevel, autoUnlock);
                    } else {
                        // Non-ACE unknown locks are held in pendingDevices for reset to try.
                        lockConnector.addCandidate(address, device, true, connectionType, false, accessLevel, autoUnlock);
                    }
                }
            }
        });
    }

    /**
     * Types below 5 map to BT, 5 to 13 to ACE, and 14 and up to DORNEVEX. For example, 13 gives
     * ACE and 14 gives DORNEVEX.
     */
    public final LockDevice.ConnectionType typeFor(int deviceType) {
        return deviceType < 5 ? LockDevice.ConnectionType.BT
                : (deviceType <= 13 ? LockDevice.ConnectionType.ACE : LockDevice.ConnectionType.DORNEVEX);
    }

    /**
     * Synchronized because the cleanup task rebuilds the map on the timer thread; returns null for
     * a lock never seen or unseen for 15 s.
     */
    public LockDevice findDevice(LockInfo lockInfo) {
        synchronized (recentDevices) {
            return recentDevices.get(lockInfo.getDeviceAddress()); // lookup by MAC address
        }
    }

    /**
     * Creates the lock's entry on first sighting, folds in the signal and refreshes the timestamp
     * that the cleanup task reads.
     */
    public final void recordSighting(
            LockInfo lockInfo, String address, BluetoothDevice device, int signalStrength,
            LockDevice.ConnectionType connType, int accessLevel, boolean autoUnlock)
    {
        LockDevice peer = recentDevices.get(address);
        boolean loc;
        if (peer == null) {
            peer = new LockDevice(device, connType, address, accessLevel, autoUnlock);
            synchronized (recentDevices) {
                recentDevices.put(address, peer);
            }
        }

        synchronized (nearbyLocks) {
            // running average of the signal strength
            peer.lockLevel -= peer.lockLevel / 2;
            // Each reading weighs half: from -60 with a reading of -80, the line above gives -30
            // and this one -70.
            peer.lockLevel += signalStrength / 2;
            peer.timestamp = System.currentTimeMillis();
            // A reading of -127 or below counts as out of range; the listener hears only real
            // changes to the list.
            loc = signalStrength > -127;
            if (loc) {
                if (!nearbyLocks.contains(lockInfo)) {
                    nearbyLocks.add(lockInfo);
                    listener.onChanged();
                }
            } else {
                if (nearbyLocks.remove(lockInfo)) {
                    listener.onChanged();
                }
            }
        }
    }

    /**
     * Does nothing unless isTheOne, the access-list match; an allowed device ends the session at
     * once, any other joins pendingDevices.
     */
    public final void addCandidate(
            String address,
            BluetoothDevice device,
            boolean isTheOne,
            LockDevice.ConnectionType connType,
            boolean isAllowed,
            int accessLevel,
            boolean autoUnlock)
    {

        if (isTheOne) {
            deviceSeen = true;
            if (isAllowed) {
                // hand the device to the presenter and open it right away
                final RegisterLockPresenter.InstallListener installListener = (RegisterLockPresenter.InstallListener) session;
                final LockDevice found = new LockDevice(device, connType, address, accessLevel, autoUnlock);
                RegisterLockPresenter presenter = installListener.presenter;
                // With no view the device is dropped, yet the session still ends below.
                if (presenter.view != null) {
                    presenter.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            installListener.onSearching();
                        }
                    });
                    presenter.currentDevice = found;
                    presenter.dataManager.runOnDataManagerThread(new Runnable() {
                        @Override
                        public void run() {
                            installListener.onDeviceSelected(found);
                        }
                    });
                    presenter.lockController.openLock(found, presenter.lockInfo, presenter.new LockEventCallback());
                }
                // Clearing candidates before reset keeps it from trying them; deviceSeen is true,
                // so no none-found report follows.
                pendingDevices = null;
                reset();
            } else {
                LockDevice candidate = new LockDevice(device, connType, address, accessLevel, autoUnlock);
                if (pendingDevices == null) {
                    pendingDevices = new LinkedList<>();
                }
                // Deduplication relies on LockDevice.equals.
                if (!pendingDevices.contains(candidate)) {
                    pendingDevices.add(candidate);
                }
            }
        }
    }

    /**
     * Waits up to 8 s for the lock whose colon-free address is key; without Bluetooth ready it
     * returns and never calls callback.
     */
    public void startSession(ResultCallback callback, String key) {
        if (!permissionChecker.isBluetoothReady()) return ;

        this.callback = callback;
        token = key;
        scanner.startScan();
        // This drops any list ToggleScanTask; resumeListScan restarts it when the wait ends.
        cancelPending();
        // A CareLock answers only a classic discovery: the two scanners take turns, as in startLockSession.
        stopSessionToggle();
        // With alternating true, the toggle at 4 s moves to the classic scanner and the one at 8 s
        // back to BLE.
        alternating = true;
        sessionToggle = new ToggleScanTask(this);
        timer.scheduleAtFixedRate(sessionToggle, 4000, 4000);
        pendingTask = new TimerTask() {
            @Override
            public void run() {
                // The self check skips a timeout already posted when a later startSession or a
                // found lock has replaced pendingTask.
                final TimerTask self = this;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ResultCallback current = LockConnector.this.callback;
                        if (current != null && pendingTask == self) {
                            current.onResult(false, null, null);
                            scanner.stopScan();
                            LockConnector.this.callback = null;
                            resumeListScan();
                        }
                    }
                });
            }
        };
        timer.schedule(pendingTask, 8000);
    }

    /**
     * A startSession wait has ended: its scanners stop, and the lock list's alternating scan, which
     * the session cancelled, goes on, so the list keeps seeing its locks.
     */
    final void resumeListScan() {
        stopSessionToggle();
        // The session toggle may have left the classic scanner running.
        connector.stopScan();
        // Only a lock list with no install session gets its toggle back.
        if (listener != null && session == null) {
            cancelPending();
            pendingTask = new ToggleScanTask(this);
            timer.scheduleAtFixedRate(pendingTask, 0, TimeUnit.SECONDS.toMillis(4));
        }
    }

    final void stopSessionToggle() {
        if (sessionToggle != null) {
            sessionToggle.cancel();
            sessionToggle = null;
        }
    }

    public void startScanning(DeviceListListener listener) {
        // These run even without Bluetooth ready, so any startSession wait ends without a report.
        callback = null;
        stopSessionToggle();
        if (!permissionChecker.isBluetoothReady()) return ;

        alternating = false;
        this.listener = listener;
        recentDevices.clear();
        nearbyLocks.clear();
        // Install mode: BLE for 4 s, then ConnectTimeoutTask switches to classic and schedules a
        // reset 8 s later.
        if (session != null) {
            cancelPending();
            pendingTask = new ConnectTimeoutTask(this);
            timer.schedule(pendingTask, 4000);
            connector.stopScan();
            scanner.startScan();
            // alternating is now true, which ConnectTimeoutTask needs in order to act.
            alternating = !alternating;
        } else {
            cancelPending();
            // List mode: the first toggle runs at once and, with alternating false, stops classic
            // and starts BLE.
            pendingTask = new ToggleScanTask(this);
            timer.scheduleAtFixedRate(pendingTask, 0, TimeUnit.SECONDS.toMillis(4));
        }
        if (staleCleanupTask != null) {
            staleCleanupTask.cancel();
            staleCleanupTask = null;
        }
        // Replaced on each call so only one cleanup task runs.
        staleCleanupTask = new StaleEntryCleanupTask(this);
        timer.scheduleAtFixedRate(staleCleanupTask, 1000, 1000);
    }

    /**
     * Passing null to startScanning leaves listener null, so postResult routes advertisements to
     * addCandidate; lockInfo, when given, is the only lock accepted.
     */
    public void startLockSession(
            SessionListener sessionListener,
            LockInfo lockInfo)
    {
        if (lockInfo != null) {
            allowedLocks = new LinkedList<>();
            allowedLocks.add(lockInfo);
        } else {
            allowedLocks = null;
        }
        pendingDevices = null;
        deviceSeen = false;
        session = sessionListener;
        startScanning(null);
    }

    /**
     * Ends whatever mode is running; with an install session it also settles the outcome:
     * candidates to choose from, candidates tried one by one, or none found.
     */
    public void reset() {
        scanner.stopScan();
        connector.stopScan();
        if (staleCleanupTask != null) {
            staleCleanupTask.cancel();
            staleCleanupTask = null;
        }
        cancelPending();
        stopSessionToggle();
        listener = null;
        callback = null;
        if (session != null && pendingDevices != null) {
            final RegisterLockPresenter.InstallListener installListener = (RegisterLockPresenter.InstallListener) session;
            LockDevice dornevexDevice = null;
            Iterator<LockDevice> iterator = pendingDevices.iterator();
            // If any candidate is DORNEVEX, the whole list goes to the presenter to choose from.
            while (true) {
                if (!iterator.hasNext()) break;
                LockDevice deviceEntry = iterator.next();
                if (deviceEntry.type.equals(LockDevice.ConnectionType.DORNEVEX)) {
                    dornevexDevice = deviceEntry;
                    break;
                }
            }
            if (dornevexDevice != null) {
                final List<LockDevice> devices = pendingDevices;
                // The local keeps the list after the field is nulled at the end of reset.
                installListener.presenter.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        installListener.onDevicesFound(devices);
                    }
                });

            } else {
                // try each candidate in turn until one delivers its lock info
                final RegisterLockPresenter registerLockPresenter2 = installListener.presenter;
                for (final LockDevice deviceEntry : pendingDevices) {
                    // Once one candidate delivers lock info, the rest are skipped.
                    if (!registerLockPresenter2.lockInfoReceived) {
                        registerLockPresenter2.currentDevice = deviceEntry;
                        registerLockPresenter2.dataManager.runOnDataManagerThread(new Runnable() {
                            @Override
                            public void run() {
                                registerLockPresenter2.storeDeviceAddress(deviceEntry);
                            }
                        });
                        registerLockPresenter2.lockController.openLock(deviceEntry, registerLockPresenter2.lockInfo,
                                registerLockPresenter2.new LockInfoCallback());
                        // Blocks the calling thread until the presenter notifies waitLock, so
                        // candidates are opened one at a time; an interrupt just moves on to the
                        // next.
                        synchronized (registerLockPresenter2.waitLock) {
                            try {
                                registerLockPresenter2.waitLock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Every candidate failed to deliver lock info.
                if (!registerLockPresenter2.lockInfoReceived) {
                    registerLockPresenter2.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            registerLockPresenter2.onOperationTimedOut();
                        }
                    });
                }
            }
        }
        // pendingDevices fills only after deviceSeen is set, so this fires only when no
        // advertisement matched at all.
        if (!deviceSeen && session != null) {
            final RegisterLockPresenter.InstallListener noLockListener = (RegisterLockPresenter.InstallListener) session;
            noLockListener.presenter.handler.post(new Runnable() {
                @Override
                public void run() {
                    noLockListener.onNoDevicesFound();
                }
            });
        }
        // Cleared last so the reports above still see the session, and a later reset reports
        // nothing.
        session = null;
        alternating = false;
        timedOut = false;
        pendingDevices = null;
    }

    /**
     * Cancelling stops future runs but not a Runnable the task has already posted, hence the self
     * check in startSession's timeout.
     */
    public final void cancelPending() {
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
    }

    public class ScanCallbackAdapter implements ScanCallback2 {
        private ScanCallbackAdapter() {
        }

        /**
         * An ACE advertisement: admin level counts as an access-list match.
         */
        @Override
        public void onLockDetected(BluetoothDevice device, int rssi, boolean userLevelRequired,
                LockDevice.ConnectionType connectionType, String mac, int addressExtension, boolean extendedAddress) {
            // Arguments pass on by position: userLevelRequired becomes usedAL, addressExtension
            // becomes accessLevel and extendedAddress becomes autoUnlock.
            postResult(LockConnector.this, device, rssi, userLevelRequired, connectionType, mac, addressExtension, extendedAddress);
        }
    }

    /**
     * The classic scanner reads the connector from here and posts its sightings itself.
     */
    public class ConnectorCallbackAdapter implements app.notify.bluetooth.ScanCallback2 {
        public final LockConnector connector = LockConnector.this;

        private ConnectorCallbackAdapter() {
        }

    }

    /**
     * Called on the main thread after a real change in recordSighting and after every cleanup
     * pass, changed or not.
     */
    public interface DeviceListListener {
        void onChanged();
    }

    /**
     * Called on the main thread: true with the token and device when found, false with nulls after
     * 8 s.
     */
    public interface ResultCallback {
        void onResult(boolean result, String token, LockDevice device);
    }

    /**
     * Hears an install session: searching, the candidates, the chosen device, or none found.
     */
    public interface SessionListener {
        void onSearching();

        void onDevicesFound(List devices);

        void onDeviceSelected(LockDevice device);

        void onNoDevicesFound();
    }

    /**
     * Scheduled by ConnectTimeoutTask but not held in pendingTask, so cancelPending and reset do
     * not cancel it; it runs reset on the timer thread.
     */
    public class DisconnectTask extends TimerTask {
        public DisconnectTask() {
        }

        @Override
        public void run() {
            reset();
        }
    }

}
