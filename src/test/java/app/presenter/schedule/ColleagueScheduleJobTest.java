package app.presenter.schedule;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

public class ColleagueScheduleJobTest extends JobTest {

    @Test
    public void showsAColleaguesPlannedVisits() throws Exception {
        configure();
        steps("type username bo", "type password secret2", "click login", "await Change password", "click cancel");
        String schedule = steps("drawer", "click My colleagues", "await Anna Berg", "click schedule_icon", "await Olle Strand");
        assertTrue(schedule, schedule.contains("#titlebar TitleBar \"Anna Berg\""));
        assertTrue(schedule, schedule.contains("\"Greta Holm\"") && schedule.contains("\"Morning visit\"")
                && schedule.contains("\"Olle Strand\"") && schedule.contains("\"Evening visit\""));
    }
}
