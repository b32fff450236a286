package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;

public class MessageReadAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/messages/read";

    public String messageId;

    public MessageReadAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
