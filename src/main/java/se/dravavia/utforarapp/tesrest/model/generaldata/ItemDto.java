package se.dravavia.utforarapp.tesrest.model.generaldata;

public class ItemDto {
    public String id;
    public String name;
}
