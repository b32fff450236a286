package app.alarm.presenter;

import app.alarm.view.ActionView;
import app.model.lockitem.RelativeItem;

/**
 * Camera presenter contract over ActionView for starting and stopping the camera, capturing,
 * previewing, showing frames and save feedback; isCameraReady is the only member that returns a
 * value.
 */
public interface CameraView extends CameraPageView<ActionView> {

    boolean isCameraReady();

    void startCamera();

    void stopCamera();

    void takePicture();

    void showError(String errorMessage);

    void showFrame(RelativeItem frame);

    void showPreview();

    void hidePreview();

    void showSaving();

    void showSaved();

}
