package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import com.google.gson.reflect.TypeToken;
import java.util.Date;
import java.util.List;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.MessageDto;

public class GetMessagesAction extends BaseAction<List<MessageDto>> {
    public static final String PATH = "/api/messages";

    public Date fromDate;

    public GetMessagesAction() {
        super(GET, PATH, new TypeToken<List<MessageDto>>() {
        }.getType());
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }
}
