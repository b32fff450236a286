package se.dravavia.utforarapp.tesrest.actionhandler.actions.alarmsound;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;

/**
 * Turns the user's alarm signal on or off on the server: the alarmSignal of the sound settings.
 */
public class SaveAlarmSignalAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/alarmsound/signal";

    public String userUuid;
    public boolean alarmSignal;

    public SaveAlarmSignalAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setAlarmSignal(String userUuid, boolean alarmSignal) {
        this.userUuid = userUuid;
        this.alarmSignal = alarmSignal;
    }
}
