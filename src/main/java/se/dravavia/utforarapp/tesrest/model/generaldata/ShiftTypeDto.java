package se.dravavia.utforarapp.tesrest.model.generaldata;

import java.util.List;

public class ShiftTypeDto {
    public String type;
    public List<ShiftDto> shifts;
}
