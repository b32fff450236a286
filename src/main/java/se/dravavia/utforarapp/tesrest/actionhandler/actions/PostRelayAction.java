package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import java.util.Date;
import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;

/**
 * Leaves a recorded relay for the next performer at a person: the Base64 recording and its type.
 */
public class PostRelayAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/persons/relay";

    public String data;
    public String contentType;
    public String personId;
    public Date created;

    public PostRelayAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setRelay(String data, String contentType, String personId, Date created) {
        this.data = data;
        this.contentType = contentType;
        this.personId = personId;
        this.created = created;
    }
}
