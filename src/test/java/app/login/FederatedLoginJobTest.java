package app.login;

import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import start.JobTest;

public class FederatedLoginJobTest extends JobTest {

    /** A4: with web sign-on the login screen is the server's sign-on page; a wrong password stays on it, the right one signs in. */
    @Test
    public void signsOnThroughTheWebPage() throws Exception {
        String signOn = "http://127.0.0.1:" + server.port() + "/signon";
        server.command("federated " + signOn);
        steps("click Proceed", "click Proceed", "click Proceed", "type primary_address_textinput 127.0.0.1",
                "type primary_port_textinput " + server.port(), "type phone_nbr_textinput 0701234567",
                "type phone_name_textinput Phone1", "click save", "await webView");
        String page = steps("web");
        assertTrue(page, page.contains(signOn + "?app=TESApp&version=1.0.2: Sign on"));
        String wrong = steps("web username=anna password=secret2");
        assertTrue(wrong, wrong.contains(signOn + ": Sign on Wrong user name or password."));
        steps("web username=anna password=secret1", "await Home care north", "click Home care north",
                "await Your password expires in 90 days", "click cancel", "await Greta Holm");
        // The sign-on's "Logging in" dialog is gone at home.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }
}
