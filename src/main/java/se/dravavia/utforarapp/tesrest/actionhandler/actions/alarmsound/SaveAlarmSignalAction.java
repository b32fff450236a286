package se.dravavia.utforarapp.tesrest.actionhandler.actions.alarmsound;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;

/**
 * Turns the user's alarm signal on or off on the server.
 */
public class SaveAlarmSignalAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/alarmsound/signal";

    public boolean alarmSignal;
    public String userUuid;

    public SaveAlarmSignalAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setAlarmSignal(boolean alarmSignal, String userUuid) {
        this.alarmSignal = alarmSignal;
        this.userUuid = userUuid;
    }
}
