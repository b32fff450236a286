package app.alarm.view;

import java.util.List;

import app.model.lockitem.ServiceGroup;

import se.dravavia.utforarapp.data.models.Action;

/**
 * showServices takes service groups and planned actions as two lists in one call. The two error
 * calls report no services and no selected actions.
 */
public interface ActionListView extends BaseView
{

    /**
     * Show a list of action service groups
     * @param serviceGroups list
     */
    void showServices(List<ServiceGroup> serviceGroups, List<Action> quickActions);

    /**
     * Show message that there are no services
     */
    void showNoServicesError();

    /**
     * Show message that no actions are selected
     */
    void showNoActionsSelectedError();

}
