package se.dravavia.utforarapp.tesrest.model.actiondata.services;

import java.util.List;

public class ServicesReceivedData {
    public List<ServiceDto> services;
}
