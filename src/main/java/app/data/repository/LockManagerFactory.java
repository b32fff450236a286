/*
 * Builds LockManager instances from nine stored fields, one per LockManager constructor parameter.
 * The constructor only stores its arguments, and nothing is resolved until get() runs. Each get()
 * call makes a new LockManager, so nothing is cached here, and any sharing between managers
 * depends on what the fields' get() calls return.
 */
package app.data.repository;

import f.a.b_2;
import h.a.a;

import app.bluetooth.BluetoothChecker;
import app.bt.lock.session.BtLockSession;
import app.bt.lock.session.BtSettingsSession;
import app.bt.lock.session.LockUpgradeCommunicator;
import app.lock.operation.ace.AceLockOperation;
import app.lock.operation.ace.AceSetCommunicator;
import app.lock.operation.ace.AceUpgradeCommunicator;
import dornevex.DorneVexCommunicator;
import dornevex.DorneVexSettingsCommunicator;

public final class LockManagerFactory implements b_2 {
    public final a<AceLockOperation> aceOperation;
    public final a<AceSetCommunicator> aceCommands;
    public final a<BtLockSession> btOperation;
    public final a<BtSettingsSession> btCommands;
    public final a<BluetoothChecker> connectionChecker;
    public final a<AceUpgradeCommunicator> aceLock;
    public final a<LockUpgradeCommunicator> dornevexLock;
    public final a<DorneVexCommunicator> dornevexOperation;
    public final a<DorneVexSettingsCommunicator> dornevexCommands;

    public LockManagerFactory(a<AceLockOperation> aceOperation,
                       a<BtLockSession> btOperation,

                       a<AceSetCommunicator> aceCommands,
                       a<BtSettingsSession> btCommands,
                       a<BluetoothChecker> connectionChecker,
                       a<AceUpgradeCommunicator> aceLock,
                       a<LockUpgradeCommunicator> dornevexLock,
                       a<DorneVexCommunicator> dornevexOperation, a<DorneVexSettingsCommunicator> dornevexCommands) {

        this.aceOperation = aceOperation;
        this.btOperation = btOperation;

        this.aceCommands = aceCommands;
        this.btCommands = btCommands;
        this.connectionChecker = connectionChecker;
        this.aceLock = aceLock;
        this.dornevexLock = dornevexLock;
        this.dornevexOperation = dornevexOperation;
        this.dornevexCommands = dornevexCommands;
    }

    @Override
    public Object get() {
        // Seven fields are resolved with get() here. aceOperation and aceCommands go over
        // unresolved, and LockManager calls get() on them itself. Argument positions must stay
        // aligned with LockManager's constructor, where those two positions take the unresolved
        // fields.
        return new LockManager(aceOperation, btOperation.get(),
                aceCommands, btCommands.get(), connectionChecker.get(), aceLock.get(), dornevexLock.get(), dornevexOperation.get(), dornevexCommands.get());
    }

}
