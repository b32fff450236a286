package se.dravavia.utforarapp.tesrest.model.generaldata;

import java.util.Date;

public class MessageDto {
    public String guid;
    public boolean read;
    public Date date;
    public String from;
    public String subject;
    public String body;
    public String attachmentId;
    public String attachmentType;
}
