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
        String map = steps("click maps");
        assertTrue(map, map.contains("started outside the app: Intent { act=android.intent.action.VIEW dat=geo:"));
        String call = steps("click call_layout", "click 0705555");
        assertTrue(call, call.contains("act=android.intent.action.CALL dat=tel:"));
        String directions = steps("click directions");
        assertTrue(directions, directions.contains("#message TextView \"Blue door\""));
        // F2: a tap on a relative's row (below the card's header) opens that relative's numbers.
        String relative = steps("back", "scroll list down", "scroll list down", "click Husband");
        assertTrue(relative, relative.contains("#title TextView \"Ulf Dahl\"") && relative.contains("#number TextView \"0706666\""));
    }
}
