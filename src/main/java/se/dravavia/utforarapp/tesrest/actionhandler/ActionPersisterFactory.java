package se.dravavia.utforarapp.tesrest.actionhandler;

import io.reactivex.Scheduler;

/**
 * Makes the action persister of a session, given the scheduler the queue runs it on.
 */
public interface ActionPersisterFactory {
    ActionPersister create(Scheduler backgroundScheduler);
}
