package se.dravavia.utforarapp.tesrest.actionhandler;

import java.util.List;

/**
 * Where the action queue keeps the actions it could not send. The ServerHandler calls it only on
 * the scheduler it handed to the {@link ActionPersisterFactory}.
 */
public interface ActionPersister {
    /**
     * Stores the action, replacing a stored one with the same id.
     */
    void persist(ActionData action);

    /**
     * Removes the stored action with this id, if any.
     */
    void remove(String id);

    /**
     * The stored actions of this personnel, oldest first; detached copies.
     */
    List<ActionData> load(String personnel);

    /**
     * Releases what the persister holds (the session ends).
     */
    void close();
}
