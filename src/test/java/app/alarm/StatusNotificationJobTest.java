package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import start.JobTest;

public class StatusNotificationJobTest extends JobTest {

    private String status() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1338);
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /** I3: the foreground service's status notification says "Not logged in" until a session starts, then "Nothing new". */
    @Test
    public void statusNotificationFollowsTheSession() throws Exception {
        assertEquals("Not logged in", status());
        logIn("anna", "secret1", "Home care north");
        assertEquals("Nothing new", status());
        steps("drawer", "click drawer_footer_logout", "click primary", "await password");
        assertEquals("Not logged in", status());
    }
}
