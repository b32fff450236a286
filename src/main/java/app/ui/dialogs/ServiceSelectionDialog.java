/*
 * Dialog that embeds a ServiceSelectionView for picking services from groups and reports the
 * result to a SelectionListener. The title shows how many services are selected. It starts at 0
 * with an empty initial selection and updates whenever the view reports a change. Done sends
 * getSelection to onServicesSelected, and Cancel reaches onCancel through CancelListenerAdapter.
 */
package app.ui.dialogs;

import android.view.LayoutInflater;

import java.util.LinkedList;
import java.util.List;

import app.ui.base.BaseActivity;
import app.feature.ui.ServiceSelectionCallback;
import app.ui.dialog.DialogBuilder;
import app.model.lockitem.ServiceGroup;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Service;
import se.dravavia.utforarapp.views.ServiceSelectionView;

public class ServiceSelectionDialog extends DialogBuilder {

    public BaseActivity context;
    public SelectionListener listener;
    public ServiceSelectionView serviceSelectionView;

    public ServiceSelectionDialog(final BaseActivity context, List<ServiceGroup> serviceGroups, SelectionListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;

        setTitleFormat(R.string.nbr_selected_services, 0);
        // contentView is passed with attachToRoot false, so it only supplies layout params and the
        // view is added explicitly below.
        serviceSelectionView = (ServiceSelectionView) LayoutInflater.from(this.context).inflate(R.layout.dialog_service_list, contentView, false);
        serviceSelectionView.setServices(serviceGroups, new LinkedList<Service>(), false);
        serviceSelectionView.setSelectionChangedListener(value -> setTitleFormat(R.string.nbr_selected_services, value.size()));
        contentView.addView(serviceSelectionView);
        setCancelButton(R.string.cancel, new CancelListenerAdapter(this.listener));
        setPrimaryButton(R.string.done, view -> ((ServiceSelectionCallback) ServiceSelectionDialog.this.listener).onServicesSelected(serviceSelectionView.getSelection()));
    }

    public interface SelectionListener extends ServiceSelectionCallback {}
}
