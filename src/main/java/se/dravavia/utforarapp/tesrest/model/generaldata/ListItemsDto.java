package se.dravavia.utforarapp.tesrest.model.generaldata;

import java.util.List;

public class ListItemsDto {
    public List<ItemDto> parameters;
}
