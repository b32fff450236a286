package se.dravavia.utforarapp.tesrest.model.generaldata;

import java.util.Date;

public class ChatMessageDto {
    public int id;
    public int sequenceNumber;
    public String fromPersonnelId;
    public String toPersonnelId;
    public String toPersonPhoneNumber;
    public String messageBody;
    public Date time;
    public boolean seen;
}
