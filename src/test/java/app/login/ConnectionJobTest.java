package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.component.AppComponent;
import org.junit.Test;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.tesrest.tes.connection.Connection;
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

    /** A2 by QR code (the scan fills the settings screen) and by managed configuration (it overrides the phone's name). */
    @Test
    public void configuresByQrCodeAndManagedConfiguration() throws Exception {
        steps("click Proceed", "click Proceed", "click Proceed", "menu qrscan", "click Proceed");
        String filled = steps("qr address=127.0.0.1\\nport=" + server.port() + "\\nphoneNbr=0701234567\\nphoneName=Phone1\\nserverBearer=MOBILE");
        assertTrue(filled, filled.contains("\"127.0.0.1\"") && filled.contains("\"" + server.port() + "\""));
        steps("click save", "await username");
        // The QR code's bearer is saved.
        assertEquals(Connection.Transport.MOBILE, ((AppComponent) TESApp.appComponent).getApplicationSettings().getPrimaryTransport());
        steps("restrictions PHONE_NAME=Phone2 PRIMARY_PORT=" + server.port());
        assertEquals("Phone2", ((AppComponent) TESApp.appComponent).getApplicationSettings().getPhoneName());
    }
}
