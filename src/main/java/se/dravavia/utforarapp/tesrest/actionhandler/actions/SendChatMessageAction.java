package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.ChatMessageDto;

/**
 * Sends a chat message to a colleague; the reply is the message as the server stored it.
 */
public class SendChatMessageAction extends BaseAction<ChatMessageDto> {
    public static final String PATH = "/api/chat";

    public ChatMessageDto message;

    public SendChatMessageAction() {
        super(POST, PATH, ChatMessageDto.class);
    }

    public void setMessage(ChatMessageDto message) {
        this.message = message;
    }

    @Override
    public Object getBody() {
        return message;
    }
}
