package app.feature.ui;

import java.util.List;

import se.dravavia.utforarapp.data.models.Service;

/**
 * What a service selection dialog reports: the chosen services, or that it was cancelled.
 */
public interface ServiceSelectionCallback {
    void onServicesSelected(List<Service> services);

    void onCancel();
}
