package se.dravavia.utforarapp.tesrest.model.actiondata.connection;

public class ExternalAuthReceivedData {
    public boolean federatedAuth;
    public String signOnServiceLocation;
}
