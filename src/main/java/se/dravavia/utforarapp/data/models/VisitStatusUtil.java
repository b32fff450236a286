package se.dravavia.utforarapp.data.models;

import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.VisitStatusType;

/**
 * Reads the visit status the server sends.
 */
public final class VisitStatusUtil {

    private VisitStatusUtil() {
    }

    public static boolean getDoneFromStatus(VisitStatusType status) {
        return status == VisitStatusType.Done;
    }
}
