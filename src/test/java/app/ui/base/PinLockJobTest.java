package app.ui.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.util.crypto.CryptoUtils;
import org.junit.Test;
import start.JobTest;

public class PinLockJobTest extends JobTest {

    /** A10: coming back after the user's inactivity timeout shows the lock screen; only the user's password opens it. */
    @Test
    public void inactivityLocksUntilThePasswordIsGiven() throws Exception {
        logIn("dora", "secret4", "Home care north");
        // The session keeps the password salted and slowly hashed, not as its plain MD5.
        String stored = phone.top().getSharedPreferences("SESSION_USER_PREF", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(stored, stored.contains(CryptoUtils.md5Hex("secret4")));
        String screen = steps("away 2");
        assertTrue(screen, screen.contains("Dora Alm") && screen.contains("#switch_user"));
        screen = steps("type password wrong", "click login");
        assertTrue(screen, screen.contains("toast \"Wrong password\"") && screen.contains("#switch_user"));
        screen = steps("type password secret4", "click login");
        assertFalse(screen, screen.contains("#switch_user"));
        assertTrue(screen, screen.contains("Nothing planned"));
    }
}
