package se.dravavia.utforarapp.tesrest.model.actiondata.gettemporarykey;

import java.util.Date;

public class TemporaryKeySentData {
    public String deviceAddress;
    public Date lockTime;
}
