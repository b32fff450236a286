package app.data;

import app.server.SyncHandler;
import se.dravavia.utforarapp.data.DataManager;

/**
 * The name the DI component gives the department loader, which loads a selected department's
 * persons, locks and lists.
 */
public class VisitRepository extends DepartmentLoader {
    public VisitRepository(SyncHandler syncHandler, DataManager dataManager, SyncRequester syncRequester) {
        super(syncHandler, dataManager, syncRequester);
    }
}
