package se.dravavia.utforarapp.tesrest.model.generaldata;

import java.util.Date;

public class ActivityDto {
    public String id;
    public String instanceID;
    public String name;
    public String description;
    public Date startTime;
    public int duration;
    public String travelMode;
    public boolean info;
}
