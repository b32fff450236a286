package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.data.ModulePermissions;
import app.session.SessionUserPrefs;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import se.dravavia.utforarapp.activities.AlarmActivity;
import se.dravavia.utforarapp.activities.LssActivity;
import se.dravavia.utforarapp.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final SessionUserPrefs session = new SessionUserPrefs(RuntimeEnvironment.getApplication());
    private final ModulePermissions permissions = new ModulePermissions(null, session, null);

    private Class<?> home(String modules, String roles) {
        session.mPreferences.edit()
                .putStringSet("MODULES", new HashSet<>(Arrays.asList(modules.split(","))))
                .putStringSet("ROLES", new HashSet<>(Arrays.asList(roles.split(","))))
                .commit();
        return AppUtils.getHomeActivityClass(permissions);
    }

    @Test
    public void homeScreenFollowsModulesAndRoles() {
        assertEquals(MainActivity.class, home("Planning,Alarm", "Performer"));
        // A lock performer who also has LSS skips the main screen's lock rule.
        assertEquals(LssActivity.class, home("Lock,LSS", "Performer,LSSPerformer"));
        assertEquals(MainActivity.class, home("Lock", "LockInstall"));
        assertEquals(AlarmActivity.class, home("Alarm", "AlarmOp"));
        assertNull(home("Planning", "AlarmOp"));
    }
}
