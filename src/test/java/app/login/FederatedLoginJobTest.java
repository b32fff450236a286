package app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.junit.Test;
import se.dravavia.utforarapp.R;
import start.JobTest;

public class FederatedLoginJobTest extends JobTest {

    /** A4 (as far as Robolectric runs it): a server with web sign-on gets the login screen's sign-on page loaded. */
    @Test
    public void loginScreenLoadsTheSignOnPage() throws Exception {
        String page = "http://127.0.0.1:" + server.port() + "/signon";
        server.command("federated " + page);
        steps("click Proceed", "click Proceed", "click Proceed", "type primary_address_textinput 127.0.0.1",
                "type primary_port_textinput " + server.port(), "type phone_nbr_textinput 0701234567",
                "type phone_name_textinput Phone1", "click save", "await webView");
        WebView webView = phone.top().findViewById(R.id.webView);
        assertEquals(page + "?app=TESApp&version=1.0.2", shadowOf(webView).getLastLoadedUrl());
    }
}
