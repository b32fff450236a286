package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.di.component.AppComponent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.Test;
import se.dravavia.utforarapp.TESApp;
import start.JobTest;

public class DepartmentJobTest extends JobTest {

    /** A5: the department is registered on the server with the push token Firebase handed the app; no reinstall prompt. */
    @Test
    public void choosesDepartmentAndRegistersPushToken() throws Exception {
        logIn("anna", "secret1", "Home care north");
        String token = ((AppComponent) TESApp.appComponent).getApplicationSettings().getFcmToken();
        assertNotNull(token);
        JsonObject department = null;
        JsonObject fcm = null;
        for (JsonElement e : server.received()) {
            String path = e.getAsJsonObject().get("path").getAsString();
            if (path.equals("/api/department")) department = e.getAsJsonObject();
            if (path.equals("/api/fcm")) fcm = e.getAsJsonObject();
        }
        assertEquals("D1", department.getAsJsonObject("body").get("departmentId").getAsString());
        assertEquals("D1", fcm.getAsJsonObject("body").get("departmentId").getAsString());
        assertEquals(token, fcm.getAsJsonObject("body").get("token").getAsString());
        String screen = steps("wait 6");
        assertFalse(screen, screen.contains("Reinstall app"));
    }

    /** A5 and A7: a user with several alarm departments picks them after login, and again on a department change. */
    @Test
    public void offersAlarmDepartmentsAtLoginAndOnChange() throws Exception {
        configure();
        String login = steps("type username alva", "type password secret10", "click login", "await Home care north",
                "click Home care north", "await Choose alarm departments");
        assertTrue(login, login.contains("Alarm central"));
        steps("click primary", "await Change password", "click cancel", "wait 1", "drawer", "click change_department",
                "await Alarm central", "click Alarm central");
        String change = steps("await Choose alarm departments");
        assertTrue(change, change.contains("Home care north") && change.contains("Alarm central"));
    }
}
