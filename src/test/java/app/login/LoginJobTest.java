package app.login;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import se.dravavia.utforarapp.activities.MainActivity;
import start.JobTest;

public class LoginJobTest extends JobTest {

    @Test
    public void logsInChoosesDepartmentAndShowsTheDaysVisits() throws Exception {
        logIn("anna", "secret1", "Home care north");
        String home = steps("await Olle Strand");
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(home, home.contains("Greta Holm") && home.contains("Olle Strand"));
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        configure();
        steps("type username anna", "type password wrong");
        assertTrue(refused("click login"));
        assertTrue(phone.top() instanceof se.dravavia.utforarapp.activities.LoginActivity);
    }

    /** A3: a second factor asked for by the server; a wrong RFID tag or SMS code is refused, the right one logs in. */
    @Test
    public void twoFactorRfidAndSms() throws Exception {
        configure();
        steps("type username rut", "type password secret11", "click login", "await Log in with RFID tag", "nfc 04000001");
        assertTrue(refused("click login"));
        steps("nfc 04E1F2A3", "click login", "await Change password", "click cancel", "wait 1", "drawer",
                "click drawer_footer_logout", "click primary", "await username");
        steps("type username sam", "type password secret12", "click login", "await edit_text", "type edit_text 111111");
        assertTrue(refused("click primary"));
        steps("click login", "await edit_text", "type edit_text 482915", "click primary", "await Change password");
    }

    /** A3: the YubiKey's OTP comes in an NDEF tag; a wrong one is refused, the right one logs in. */
    @Test
    public void twoFactorYubico() throws Exception {
        configure();
        steps("type username yngve", "type password secret13", "click login", "await Log in with YubiKey",
                "nfc 04000002 https://my.yubico.com/yk/#ccccccbcgujhingjrdejhgfnuetrgigvejhhgbkuzzzz");
        assertTrue(refused("click login"));
        steps("nfc 04000002 https://my.yubico.com/yk/#ccccccbcgujhingjrdejhgfnuetrgigvejhhgbkugded", "click login",
                "await Change password");
    }

    /** I3: a crash ends the app's process; the new process opens the login screen with its "restarted" dialog (also after a restart). */
    @Test
    public void crashRestartsAtLogin() throws Exception {
        logIn("anna", "secret1", "Home care north");
        steps("restart", "await Greta Holm");
        String crashed = steps("crash");
        assertTrue(crashed, crashed.contains("a new process starts"));
        // The stored session is restored in the new process: the login screen hands the dialog on to the home screen.
        steps("await Error report");
        assertTrue(phone.top() instanceof MainActivity);
        // The day loads once, and no spinner stays over it.
        String day = steps("click OK", "await Greta Holm");
        for (int i = 0; i < 30 && day.contains("#loading"); i++) {
            day = steps("wait 1");
        }
        assertTrue(day, !day.contains("#loading"));
    }

    /** Takes the step, then waits (at most 30 s) for the server's refusal: the wrong-credentials toast. */
    private boolean refused(String step) throws Exception {
        String screen = steps(step);
        for (int i = 0; i < 30 && !screen.contains("Wrong username or password"); i++) {
            screen = steps("wait 1");
        }
        return screen.contains("Wrong username or password");
    }
}
