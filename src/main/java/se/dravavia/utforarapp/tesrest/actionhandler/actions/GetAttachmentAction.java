package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.AttachmentDto;

public class GetAttachmentAction extends BaseAction<AttachmentDto> {
    public static final String PATH = "/api/attachments";

    public String attachmentId;

    public GetAttachmentAction() {
        super(GET, PATH, AttachmentDto.class);
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }
}
