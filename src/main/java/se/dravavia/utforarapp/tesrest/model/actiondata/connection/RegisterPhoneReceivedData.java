package se.dravavia.utforarapp.tesrest.model.actiondata.connection;

public class RegisterPhoneReceivedData {
    public String status;
}
