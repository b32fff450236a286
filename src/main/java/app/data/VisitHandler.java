package app.data;

import app.alarm.service.ServerActions;
import se.dravavia.utforarapp.data.DataManager;

/**
 * The name the DI component gives the visit exception reasons.
 */
public class VisitHandler extends VisitExceptReasons {
    public VisitHandler(ModulePermissions modulePermissions, DataManager dataManager,
                        PersonnelStatusRepository personnelStatusRepository, ServerActions serverActions) {
        super(modulePermissions, dataManager, personnelStatusRepository, serverActions);
    }
}
