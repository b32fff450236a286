package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.ChatMessageDto;

public class GetChatMessageAction extends BaseAction<List<ChatMessageDto>> {
    public static final String PATH = "/api/chat";

    public String userId;
    public String colleagueId;
    public int seq;
    public boolean onlyUnseen;

    public GetChatMessageAction() {
        super(GET, PATH, new TypeToken<List<ChatMessageDto>>() {
        }.getType());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setColleagueId(String colleagueId) {
        this.colleagueId = colleagueId;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setOnlyUnseen(boolean onlyUnseen) {
        this.onlyUnseen = onlyUnseen;
    }
}
