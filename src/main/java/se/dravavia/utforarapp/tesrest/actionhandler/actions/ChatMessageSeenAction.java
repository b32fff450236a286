package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;

/**
 * Marks the chat messages a colleague sent to the user as seen.
 */
public class ChatMessageSeenAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/chat/seen";

    public String userId;
    public String colleagueId;

    public ChatMessageSeenAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setSeen(String userId, String colleagueId) {
        this.userId = userId;
        this.colleagueId = colleagueId;
    }
}
