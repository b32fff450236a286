package app.alarm.presenter;

import java.util.List;

import app.alarm.view.ActionListView;
import se.dravavia.utforarapp.data.models.Service;

/**
 * Presenter contract attached to ActionListView that shows or hides a list of Service entries and
 * reports errors.
 */
public interface ServiceListView extends BaseView<ActionListView> {

    void hideServices();

    void showServices(List<Service> services);

    void showError(String error);

}
