package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.tesrest.model.actiondata.camera.CameraInfo;

/**
 * Extends ErrorView, so every camera view also implements showError(String, boolean) and
 * clearError. A stream opens with its url, the camera's mac, the person id and an int timeout.
 */
public interface CameraView extends ErrorView
{

    /**
     * Close the progress shown while the stream is requested
     */
    void navigateBack();

    /**
     * Show a list of cameras
     * @param cameras list
     */
    void showCameras(List<CameraInfo> cameras);

    /**
     * Show camera stream
     * @param url of the stream
     * @param mac of the camera
     * @param personId of the person
     * @param timeout of the stream
     */
    void openVideo(String url, String mac, String personId, int timeout);

    /**
     * Show that the camera could not be reached
     */
    void showConnectionFailed();

    /**
     * Show that the person has no camera
     */
    void showNoCamera();

    /**
     * Show that the user may not see the camera
     */
    void showNoPermissions();

    /**
     * Show that the stream is requested
     */
    void showRequestingStream();

}
