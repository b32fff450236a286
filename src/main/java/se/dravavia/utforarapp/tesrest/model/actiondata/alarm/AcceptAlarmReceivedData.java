package se.dravavia.utforarapp.tesrest.model.actiondata.alarm;

/**
 * The reply to an accepted alarm: status false means someone else took it.
 */
public class AcceptAlarmReceivedData {
    public boolean status;
    public String takenBy;
}
