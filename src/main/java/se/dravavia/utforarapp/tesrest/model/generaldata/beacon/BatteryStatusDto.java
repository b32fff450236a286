package se.dravavia.utforarapp.tesrest.model.generaldata.beacon;

public class BatteryStatusDto {
    public String id;
    public int level;
}
