package app.alarm.view;

/**
 * The app download's progress view: updateProgress shows the percentage as an int, close dismisses it
 * and openApk hands the downloaded package to the installer.
 */
public interface PinView extends BaseView
{
    /**
     * Open the downloaded package
     * @param path the package's file name in the download folder
     */
    void openApk(String path);

    /**
     * Show the download progress
     * @param progress the progress in percent
     */
    void updateProgress(int progress);


    /**
     * Close the view
     */
    void close();

}
