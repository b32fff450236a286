package se.dravavia.utforarapp.tesrest.model.generaldata;

import java.util.List;

public class LssWorkTypesListDto {
    public List<LssWorkTypeDto> lssWorkTypes;
}
