/*
 * Lets a ServiceSelectionDialog listener serve as a dialog cancel callback by passing onCancel
 * through to it.
 */
package app.ui.dialogs;

import app.feature.ui.ServiceSelectionCallback;
import app.ui.dialog.DialogBuilder;

public final class CancelListenerAdapter implements DialogBuilder.CancelCallback {
    public final ServiceSelectionDialog.SelectionListener listener;

    public CancelListenerAdapter(ServiceSelectionDialog.SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * The cast succeeds for every SelectionListener, since that interface extends
     * ServiceSelectionCallback.
     */
    @Override
    public final void onCancel() {
        ((ServiceSelectionCallback)listener).onCancel();
    }
}
