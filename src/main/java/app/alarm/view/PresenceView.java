package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.Presence;

/**
 * One call passes the full list of current presences.
 */
public interface PresenceView extends BaseView
{

    /**
     * Set all current presences
     * @param currentPresences the list
     */
    void showPresences(List<Presence> currentPresences);
}
