package se.dravavia.utforarapp.tesrest.model.actiondata.services;

public class ServiceDto {
    public String id;
    public boolean autoJournal;
    public String name;
    public String type;
    public String subType;
    public boolean fixedTime;
    public Integer itemCount;
    public String defaultTime;
}
