package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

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
}
