package se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound;

public enum PriorityType {
    priority1, priority2, priority3, priority4
}
