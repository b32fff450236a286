package se.dravavia.utforarapp.tesrest.actionhandler;

/**
 * A stored action: its id, its class name and JSON (enough to build it again), the department it
 * goes to, the personnel who made it, whether sending it failed, and when it was made.
 */
public interface ActionData {
    String getId();

    String getClassName();

    String getDepartmentGuid();

    String getData();

    String getPersonnel();

    boolean isFailed();

    long getTimeStamp();
}
