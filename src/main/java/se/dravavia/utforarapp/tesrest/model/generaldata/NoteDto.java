package se.dravavia.utforarapp.tesrest.model.generaldata;

import java.util.Date;

public class NoteDto {
    public String id;
    public Date time;
    public String text;
    public String personnel;
}
