/*
 * Keeps a full wake lock that turns the screen on and a partial wake lock, each acquired on
 * alternate pulse calls and released by a delayed message on a shared ReleaseHandler. An acting
 * pulse creates and acquires its lock only if none is held, then replaces any pending release
 * message, so repeated pulses extend the lock's lifetime instead of stacking locks. The release
 * handler nulls the field afterwards, so the next acting pulse creates a fresh lock.
 * isNetworkConnected stands apart, reporting false when there is no active network.
 */
package app.wakelock;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import java.lang.ref.WeakReference;
import timber.log.Timber;

public final class WakeLockManager {

    /**
     * The two message codes let one handler keep separate release timers for the two locks.
     */
    private static final int MSG_RELEASE_WAKE_LOCK = 400;
    private static final int MSG_RELEASE_PARTIAL_WAKE_LOCK = 500;
    private static final String DEV_MGR_PHONE_WAKEUP = "DEVICE_MANAGER_PHONE_WAKEUP";
    private static final String DEV_MGR_PHONE_WAKEUP_PARTIAL = "DEVICE_MANAGER_PHONE_WAKEUP_PARTIAL";

    public PowerManager.WakeLock wakeLock;
    public PowerManager.WakeLock partialWakeLock;
    /**
     * Starting true makes the first pulse of each kind the one that acts.
     */
    public boolean wakeLockFlag = true;
    public boolean partialWakeLockFlag = true;

    public Context context;
    public PowerManager powerManager;

    /**
     * Built with the no-argument Handler constructor, so the manager must be created on a thread
     * that has a Looper, and releases run on that thread.
     */
    public ReleaseHandler handler;

    public WakeLockManager(Context context, PowerManager powerManager) {
        this.context = context;
        this.powerManager = powerManager;

        this.handler = new ReleaseHandler(this);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return null != activeNetwork && activeNetwork.isConnected();
    }

    public void pulseWakeLock() {
        // On every other call, acquire a screen wake lock and schedule its release after 15 s.
        if (wakeLockFlag) {
            if (null == wakeLock) {
                Timber.d("-------------Wake up------------");
                wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK, DEV_MGR_PHONE_WAKEUP);
                wakeLock.acquire();
            }
            // Restart the pending release so that only one is scheduled.
            handler.removeMessages(MSG_RELEASE_WAKE_LOCK);
            // The lock travels in the message so it can still be released after the manager itself
            // has been collected.
            Message printMsg = handler.obtainMessage(MSG_RELEASE_WAKE_LOCK, wakeLock);
            handler.sendMessageDelayed(printMsg, 1000 * 15);
        }
        // Example: pulses at 0 s, 5 s and 10 s acquire at 0 s, skip at 5 s, and at 10 s move the
        // release from 15 s to 25 s.
        wakeLockFlag = !wakeLockFlag;
    }

    public void pulsePartialWakeLock() {
        // On every other call, acquire a partial wake lock and schedule its release after 30 s.
        if (partialWakeLockFlag) {
            if (null == partialWakeLock) {
                Timber.d("-------------Wake up------------");
                partialWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, DEV_MGR_PHONE_WAKEUP_PARTIAL);
                partialWakeLock.acquire();
            }
            // Restart the pending release so that only one is scheduled.
            handler.removeMessages(MSG_RELEASE_PARTIAL_WAKE_LOCK);
            Message printMsg = handler.obtainMessage(MSG_RELEASE_PARTIAL_WAKE_LOCK, partialWakeLock);
            handler.sendMessageDelayed(printMsg, 1000 * 30);
        }
        partialWakeLockFlag = !partialWakeLockFlag;

    }


    public static class ReleaseHandler extends Handler {

        /**
         * A weak reference means pending messages do not keep the manager alive.
         */
        public WeakReference<WakeLockManager> ownerRef;

        public ReleaseHandler(WakeLockManager owner) {
            ownerRef = new WeakReference<>(owner);
        }

        private static void release(Object lock) {
            if (lock instanceof PowerManager.WakeLock) {
                PowerManager.WakeLock wl = (PowerManager.WakeLock) lock;
                try {
                    // Releasing a lock that is not held throws, hence the check.
                    if (wl.isHeld())
                        wl.release();
                } catch (Exception e) {
                    Timber.e(e, "Release wakelock failed");
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RELEASE_WAKE_LOCK:
                    // When the owner is gone, the lock carried in the message is released instead
                    // of the field.
                    WakeLockManager me = ownerRef.get();
                    if (null == me) {
                        release(msg.obj);
                        break;
                    }
                    if (null != me.wakeLock) {
                        Timber.d("MSG_RELEASE_WAKE_LOCK");
                        // The field is cleared even if release fails, so the next pulse creates a
                        // new lock.
                        release(me.wakeLock);
                        me.wakeLock = null;
                    }
                    break;

                case MSG_RELEASE_PARTIAL_WAKE_LOCK:
                    me = ownerRef.get();
                    if (null == me) {
                        release(msg.obj);
                        break;
                    }
                    if (null != me.partialWakeLock) {
                        Timber.d("MSG_RELEASE_PARTIAL_WAKE_LOCK");
                        release(me.partialWakeLock);
                        me.partialWakeLock = null;
                    }
                    break;

                default:
                    super.handleMessage(msg);
            }
        }
    }
}
