package app.alarm.view;

import java.util.List;

import app.model.lockitem.ServiceGroup;

import se.dravavia.utforarapp.data.models.Action;

/**
 * showActions takes service groups and quick actions as two lists in one call. showEmpty and
 * hideEmpty toggle the no actions message.
 */
public interface ActionListView extends BaseView
{

    /**
     * Show a list of action service groups
     * @param serviceGroups list
     */
    void showActions(List<ServiceGroup> serviceGroups, List<Action> quickActions);

    /**
     * Show message that there are no actions
     */
    void showEmpty();

    /**
     * Hide message that there are no actions
     */
    void hideEmpty();

}
