/*
 * Camera screens for a person. The user picks a camera from a list dialog, the presenter is asked
 * to show the chosen one, streams open in VideoActivity, and presenter failures become error
 * toasts. Progress text goes through the host's showMessage.
 */
package app.ui.base2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

import app.alarm.presenter.CameraPageView;
import app.alarm.view.CameraView;
import app.ui.dialog.DialogBuilder;

import timber.log.Timber;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.VideoActivity;
import se.dravavia.utforarapp.tesrest.model.actiondata.camera.CameraInfo;

public abstract class CameraFragment<T extends CameraPageView<V>, V extends CameraView> extends BaseLocationFragment<T, V> implements CameraView {
    @Override
    public void navigateBack() {
        // Going back here closes the host's dialog instead of leaving the screen.
        this.listener.hideDialog();
    }

    /**
     * i is the clicked row and indexes the same list given to the adapter, so the row maps
     * straight to its CameraInfo. The dialog is dismissed after the presenter call.
     */
    public void onCameraSelected(List list, DialogBuilder dialogBuilder, AdapterView adapterView, View view, int i, long j) {
        ((CameraPageView) this.presenter).showCamera((CameraInfo) list.get(i), true);
        dialogBuilder.dialog.dismiss();
    }

    @Override
    public void openVideo(String str, String str2, String str3, int i) {
        Timber.d("Showing video");
        VideoActivity.start(getActivity(), str, str2, str3, i);
    }

    /**
     * Builds a new chooser dialog each time, listing the cameras by their string form (the name).
     */
    @Override
    public void showCameras(List<CameraInfo> list) {
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, list);
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder.showCancelButton();
        dialogBuilder.setTitleResource(R.string.choose_camera);
        // The lambda captures this builder, so the selection handler dismisses exactly the dialog
        // the click came from.
        dialogBuilder.setListItems(arrayAdapter, -1, (adapterView, view, i, j) -> onCameraSelected(list, dialogBuilder, adapterView, view, i, j));
        dialogBuilder.show2();
    }

    @Override
    public void showConnectionFailed() {
        showError(R.string.login_connection_failed);
    }

    @Override
    public void showNoCamera() {
        showError(R.string.patient_no_camera);
    }

    @Override
    public void showNoPermissions() {
        showError(R.string.camera_no_permissions);
    }

    @Override
    public void showRequestingStream() {
        this.listener.showMessage(R.string.requesting_stream);
    }
}
