package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import logftp.LogFtpServer;
import org.junit.Test;
import start.JobTest;

public class LogUploadJobTest extends JobTest {

    /**
     * I2: a pushed "log" message uploads the app's log file to the FTP server it names; one without a port takes
     * the task's own error path (port 21, where nothing answers) and uploads nothing.
     */
    @Test
    public void pushedLogMessageUploadsTheLogFile() throws Exception {
        LogFtpServer ftp = new LogFtpServer(0);
        try {
            logIn("anna", "secret1", "Home care north");
            // The manifest's receiver hears the push in a new process too.
            steps("restart", "await Greta Holm");
            String account = "\"host\":\"127.0.0.1\",\"username\":\"tes\",\"password\":\"logs\",\"folder\":\"logs\"";
            steps("push log={" + account + "}", "push log={" + account + ",\"port\":\"" + ftp.port() + "\"}");
            for (int i = 0; i < 30 && ftp.received.isEmpty(); i++) {
                steps("wait 1");
            }
            assertTrue(FirebaseCrashlytics.getInstance().logs.contains("Parse port failed"));
            assertEquals(1, ftp.received.size());
            assertTrue(ftp.received.get(0).getPath(), ftp.received.get(0).getPath().startsWith("/logs/LogFile_0701234567_"));
            assertTrue(new String(ftp.received.get(0).createInputStream().readAllBytes()).contains("FtpLogUploadTask"));
        } finally {
            ftp.stop();
        }
    }
}
