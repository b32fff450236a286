package app.download;

import static org.junit.Assert.assertTrue;

import mmpreceiver.MmpReceiver;
import org.junit.Test;
import start.JobTest;

public class MmpRegistrationJobTest extends JobTest {

    /** I1: a login and a logout each send the phone's registration to the MMP host (the hosts file points it here). */
    @Test
    public void loginAndLogoutArriveAtTheMmpHost() throws Exception {
        MmpReceiver mmp = new MmpReceiver(MmpReceiver.PORT);
        try {
            logIn("anna", "secret1", "Home care north");
            steps("drawer", "click drawer_footer_logout", "click primary", "await password");
            for (int i = 0; i < 30 && !String.join("\n", mmp.received).contains("<MmpEvent>LOGOUT</MmpEvent>"); i++) {
                steps("wait 1");
            }
            String received = String.join("\n", mmp.received);
            assertTrue(received, received.contains("<MmpEvent>LOGIN</MmpEvent>") && received.contains("<UserName>anna</UserName>"));
            assertTrue(received, received.contains("<MmpEvent>LOGOUT</MmpEvent>"));
        } finally {
            mmp.stop();
        }
    }
}
