package se.dravavia.utforarapp.tesrest.model.actiondata.gethistory;

public enum VisitStatusType {
    Planned, Started, Done, Cancelled, Skipped
}
