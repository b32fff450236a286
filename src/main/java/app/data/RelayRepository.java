package app.data;

import app.alarm.service.ServerActions;
import app.session.SessionUserPrefs;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.tesrest.ServerHandler;

/**
 * The name the DI component gives the performer relay repository.
 */
public class RelayRepository extends PerformerRelayRepository {
    public RelayRepository(DataManager dataManager, ServerActions serverActions, ServerHandler serverHandler,
                           SessionUserPrefs preferences) {
        super(dataManager, serverActions, serverHandler, preferences);
    }
}
