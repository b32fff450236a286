package app.person.view;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

public class PersonInfoJobTest extends JobTest {

    @Test
    public void showsThePersonsCard() throws Exception {
        logIn("eva", "secret5", "Tag office");
        String card = steps("click Person", "await Karin Dahl", "click Karin Dahl", "await social_security_nbr");
        assertTrue(card, card.contains("\"19400404-0004\"") && card.contains("Alarm code: 3001") && card.contains("\"44444 Vastby\"")
                && card.contains("Gate: 4321") && card.contains("#register_nfc_tag"));
    }
}
