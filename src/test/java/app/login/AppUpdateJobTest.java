package app.login;

import static org.junit.Assert.assertTrue;

import app.download.DownloadTask;
import java.io.File;
import org.junit.Test;
import start.JobTest;

public class AppUpdateJobTest extends JobTest {

    /** A6: a login that requires a newer app downloads that version's package, logs out and opens the installer. */
    @Test
    public void requiredVersionIsDownloadedAndInstalled() throws Exception {
        configure();
        String screen = steps("type username frans", "type password secret7", "click login", "await A new version of the app is available");
        assertTrue(screen, screen.contains("A new version of the app is available"));
        screen = steps("click primary");
        for (int i = 0; i < 30 && !screen.contains("typ=application/vnd.android.package-archive"); i++) {
            screen += steps("wait 1");
        }
        assertTrue(screen, screen.contains("act=android.intent.action.VIEW") && screen.contains("typ=application/vnd.android.package-archive"));
        assertTrue(new File(DownloadTask.downloadDir, "TESApp_1.0.3.apk").length() > 0);
        assertTrue(server.received().toString().contains("\"/api/logout\""));
    }
}
