package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.tesrest.model.actiondata.camera.CameraInfo;

/**
 * Extends ErrorView, so every camera view also implements showError(String, boolean) and
 * clearError. Camera details come as host, user name and password strings plus an int port.
 */
public interface CameraView extends ErrorView
{

    /**
     * Open camera settings
     */
    void openCameraSettings();

    /**
     * Show a list of cameras
     * @param cameras list
     */
    void showCameras(List<CameraInfo> cameras);

    /**
     * Show camera details
     * @param host host name or ip
     * @param username user name
     * @param password user password
     * @param port camera port
     */
    void showCameraDetails(String host, String username, String password, int port);

    /**
     * Show camera stream
     */
    void startStream();

    /**
     * Stop camera stream
     */
    void stopStream();

    /**
     * Show empty state
     */
    void showEmptyState();

    /**
     * Refresh list or view
     */
    void refresh();

}
