package app.data;

import app.alarm.service.ServerActions;
import app.session.SessionUserPrefs;
import se.dravavia.utforarapp.data.DataManager;

/**
 * The name the DI component gives the work shift manager of the tree.
 */
public class PersonRepository extends WorkShiftManager {
    public PersonRepository(DataManager dataManager, SessionUserPrefs preferences, ServerActions serverActions) {
        super(dataManager, preferences, serverActions);
    }
}
