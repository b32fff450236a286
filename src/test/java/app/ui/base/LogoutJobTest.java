package app.ui.base;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import se.dravavia.utforarapp.activities.LoginActivity;
import start.JobTest;

public class LogoutJobTest extends JobTest {

    /** A8: the drawer's logout, confirmed, tells the server and returns to the login screen. */
    @Test
    public void logsOutFromTheDrawer() throws Exception {
        logIn("anna", "secret1", "Home care north");
        String screen = steps("drawer", "click drawer_footer_logout");
        assertTrue(screen, screen.contains("Do you want to log out?"));
        screen = steps("click primary", "await password");
        assertTrue(phone.top() instanceof LoginActivity);
        assertTrue(screen, screen.contains("#password"));
        assertTrue(server.received().toString().contains("\"/api/logout\""));
    }
}
