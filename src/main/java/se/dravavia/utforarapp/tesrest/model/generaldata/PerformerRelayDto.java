package se.dravavia.utforarapp.tesrest.model.generaldata;

import java.util.Date;

public class PerformerRelayDto {
    public long id;
    public Date created;
    public String text;
    public String from;
    public String attachmentId;
    public String attachmentType;
}
