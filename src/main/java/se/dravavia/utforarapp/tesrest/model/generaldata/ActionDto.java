package se.dravavia.utforarapp.tesrest.model.generaldata;

public class ActionDto {
    public String serviceTypeID;
    public boolean done;
    public String exceptionID;
    public Integer count;
    public Integer time;
}
