package app.data;

import app.session.SessionUserPrefs;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.tesrest.ServerHandler;

/**
 * The name the DI component gives the attachment mapper, which fetches and stores attachments.
 */
public class AlarmRepository extends AttachmentMapper {
    public AlarmRepository(DataManager dataManager, ServerHandler serverHandler, SessionUserPrefs preferences) {
        super(dataManager, serverHandler, preferences);
    }
}
