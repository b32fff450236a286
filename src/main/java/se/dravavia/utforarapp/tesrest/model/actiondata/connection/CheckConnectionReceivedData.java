package se.dravavia.utforarapp.tesrest.model.actiondata.connection;

public class CheckConnectionReceivedData {
    public String status;
    public String version;
}
