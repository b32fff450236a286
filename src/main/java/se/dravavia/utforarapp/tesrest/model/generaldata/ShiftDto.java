package se.dravavia.utforarapp.tesrest.model.generaldata;

public class ShiftDto {
    public String from;
    public String to;
}
