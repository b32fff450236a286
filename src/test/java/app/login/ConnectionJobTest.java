package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.component.AppComponent;
import org.junit.Test;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;
import start.JobTest;

public class ConnectionJobTest extends JobTest {

    /** A2: the first start's settings screen stores the connection and the phone, then opens the login screen. */
    @Test
    public void savesConnectionAndOpensLogin() throws Exception {
        String screen = configure();
        assertTrue(screen, screen.contains("#username") && screen.contains("#password"));
        ApplicationSettings settings = ((AppComponent) TESApp.appComponent).getApplicationSettings();
        assertEquals("http://127.0.0.1:" + server.port(), settings.getFullPrimaryAddress());
        assertEquals("0701234567", settings.getPhoneNumber());
        assertEquals("Phone1", settings.getPhoneName());
    }
}
