package app.alarm.presenter;

import app.alarm.view.CaptureView;
import app.common.model.CameraFrame;

/**
 * CaptureView must be an app.alarm.view.CameraView, which is a different type from this interface.
 */
public interface CameraView extends CameraPageView<CaptureView> {

    boolean isCameraReady();

    void startCamera();

    void stopCamera();

    void takePicture();

    void showError(String errorMessage);

    void showFrame(CameraFrame frame);

    void showPreview();

    void hidePreview();

    void showSaving();

    void showSaved();

}
