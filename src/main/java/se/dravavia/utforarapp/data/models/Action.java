package se.dravavia.utforarapp.data.models;

import io.realm.RealmObject;

/**
 * A service performed (or planned) on a visit or an alarm. A time selection registers the time
 * spent, otherwise the count of items.
 */
public class Action extends RealmObject {

    private String ActionID;
    private String ServiceID;
    private String Name;
    private int Count;
    private int Time;
    private boolean Done;
    private boolean Planned;
    private boolean TimeSelection;
    private boolean ManualSelection;
    private boolean AutoJournal;
    private String ExceptionID;
    private String ExceptionText;

    public Action() {
    }

    /**
     * A new, unplanned action for a chosen service, with the service's default time and item count.
     */
    public Action(Service service) {
        this.ServiceID = service.getId();
        this.Name = service.getText();
        this.AutoJournal = service.isAutoJournal();
        this.Time = service.getDefaultTime();
        this.Count = service.getItemCount();
        this.TimeSelection = service.getItemCount() == 0;
    }

    public String getActionID() {
        return ActionID;
    }

    public void setActionID(String actionID) {
        this.ActionID = actionID;
    }

    public String getServiceID() {
        return ServiceID;
    }

    public void setServiceID(String serviceID) {
        this.ServiceID = serviceID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int time) {
        this.Time = time;
    }

    public boolean isDone() {
        return Done;
    }

    public void setDone(boolean done) {
        this.Done = done;
    }

    public boolean isPlanned() {
        return Planned;
    }

    public void setPlanned(boolean planned) {
        this.Planned = planned;
    }

    public boolean isTimeSelection() {
        return TimeSelection;
    }

    public void setTimeSelection(boolean timeSelection) {
        this.TimeSelection = timeSelection;
    }

    public boolean isManualSelection() {
        return ManualSelection;
    }

    public void setManualSelection(boolean manualSelection) {
        this.ManualSelection = manualSelection;
    }

    public boolean isAutoJournal() {
        return AutoJournal;
    }

    public void setAutoJournal(boolean autoJournal) {
        this.AutoJournal = autoJournal;
    }

    public String getExceptionID() {
        return ExceptionID;
    }

    public void setExceptionID(String exceptionID) {
        this.ExceptionID = exceptionID;
    }

    public String getExceptionText() {
        return ExceptionText;
    }

    public void setExceptionText(String exceptionText) {
        this.ExceptionText = exceptionText;
    }
}
