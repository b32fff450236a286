package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import java.util.Date;
import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;

public class RelayAckAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/persons/relay/ack";

    public long relayId;
    public Date date;

    public RelayAckAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setSentData(long relayId, Date date) {
        this.relayId = relayId;
        this.date = date;
    }
}
