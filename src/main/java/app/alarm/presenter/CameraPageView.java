/*
 * Adds camera display to the paged contract; showCamera also receives a flag for the front camera.
 */
package app.alarm.presenter;

import se.dravavia.utforarapp.tesrest.model.actiondata.camera.CameraInfo;

public interface CameraPageView<T extends app.alarm.view.CameraView> extends PagedView<T> {

    void hideCamera();

    void showCamera(CameraInfo camera, boolean isFrontCamera);
}
