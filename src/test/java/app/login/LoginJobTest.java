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
        String screen = steps("type username anna", "type password wrong", "click login", "wait 2");
        assertTrue(phone.top() instanceof se.dravavia.utforarapp.activities.LoginActivity);
        assertTrue(screen, !screen.contains("Choose department") && screen.contains("toast \"Wrong username or password\""));
    }
}
