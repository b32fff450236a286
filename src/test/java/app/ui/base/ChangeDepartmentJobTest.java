package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.component.AppComponent;
import com.google.gson.JsonElement;
import org.junit.Test;
import se.dravavia.utforarapp.TESApp;
import start.JobTest;

public class ChangeDepartmentJobTest extends JobTest {

    /** A7: the drawer header's department change registers the new department and reloads home for it. */
    @Test
    public void changesDepartmentFromTheDrawer() throws Exception {
        logIn("anna", "secret1", "Home care north");
        String screen = steps("drawer", "click change_department");
        assertTrue(screen, screen.contains("Choose department"));
        screen = steps("click Personal assistance", "wait 2");
        // The new department's home: a new MainActivity in place of the finishing one.
        assertTrue(screen, screen.contains("--- MainActivity") && !screen.contains("Greta Holm"));
        assertEquals("Personal assistance", ((AppComponent) TESApp.appComponent).getSessionState().getDepartmentName());
        String last = null;
        for (JsonElement e : server.received()) {
            if (e.getAsJsonObject().get("path").getAsString().equals("/api/department")) {
                last = e.getAsJsonObject().getAsJsonObject("body").get("departmentId").getAsString();
            }
        }
        assertEquals("D2", last);
    }
}
