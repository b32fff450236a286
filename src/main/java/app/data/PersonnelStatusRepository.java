package app.data;

import app.alarm.service.ServerActions;
import se.dravavia.utforarapp.data.DataManager;

/**
 * The name the DI component gives the work shift starter.
 */
public class PersonnelStatusRepository extends WorkShiftStarter {
    public PersonnelStatusRepository(DataManager dataManager, UserRepository userRepository, ServerActions serverActions) {
        super(dataManager, userRepository, serverActions);
    }
}
