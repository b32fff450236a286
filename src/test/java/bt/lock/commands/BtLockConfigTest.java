package bt.lock.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.bluetooth.source.LockInfo2;
import app.bluetooth.state.registry.BtConnection;
import standin.LockSocketShadow;
import standin.StandInLocks;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = LockSocketShadow.class)
public class BtLockConfigTest {

    @After
    public void takeLocksAway() {
        StandInLocks.clear();
    }

    /** Job H3 for a BT lock: the configuration ConfigCommand2 writes is what ConfigCommand reads back. */
    @Test
    public void writtenConfigurationIsReadBack() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // A factory-new lock: in admin mode it answers without a login.
        StandInLocks.place("bt", "18:E2:88:00:00:02", null);
        BtConnection connection = new BtConnection("18:E2:88:00:00:02", false);
        ConfigCommand read = new ConfigCommand();
        read.send(null, connection);
        LockInfo2 config = read.getConfig();
        config.mountedRight = false;
        config.lockType = 3;
        config.sessionMaxTime = 45;

        new ConfigCommand2(config).send(null, connection);
        ConfigCommand again = new ConfigCommand();
        again.send(null, connection);
        connection.perform();

        assertFalse(again.getConfig().mountedRight);
        assertEquals(3, again.getConfig().lockType);
        assertEquals(45, again.getConfig().sessionMaxTime);
        assertEquals(7000, again.getConfig().batteryLowLevel);
    }
}
