/*
 * Presenter base that loads the bound person's cameras from the server and either opens a stream
 * or hands the view a list to pick from. hideCamera fetches the list; a single camera goes to
 * showCamera, which requests stream info and passes it to startStream. bindPerson must run before
 * showCamera, because it sets the role flag that decides whether a stream is requested at all.
 * Both requests deliver on the Android main thread and are disposed in onStop. HTTP 400, 401 and
 * 403 errors show the no-permission message; any other status shows a connection failure.
 */
package app.ui.base2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.alarm.presenter.CameraPageView;
import app.alarm.service.InitialDataLoader;
import app.alarm.view.CameraView;
import app.data.ModulePermissions;
import ui.navigation.Navigator;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetCameraInfoListAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetStreamInfoAction;
import se.dravavia.utforarapp.tesrest.error.HttpError;
import se.dravavia.utforarapp.tesrest.model.actiondata.camera.CameraInfo;
import se.dravavia.utforarapp.tesrest.model.actiondata.camera.StreamInfo;

public abstract class CameraStreamPresenter<T extends CameraView> extends PersonPresenter<T> implements CameraPageView<T> {


    public final InitialDataLoader repository;
    public final ModulePermissions permissions;

    /**
     * Stays false until bindPerson sets it, so showCamera refuses streams for a presenter that has
     * not yet bound a person.
     */
    public boolean cameraAlarmAllowed;
    /**
     * Kept so onStop can dispose the pending request; each hideCamera call overwrites it.
     */
    public Disposable cameraListSubscription;
    public Disposable streamSubscription;

    public CameraStreamPresenter(Navigator navigator, DataManager dataManager, InitialDataLoader repository,
                                 ModulePermissions permissions) {
        super(navigator, dataManager);
        this.repository = repository;
        this.permissions = permissions;
    }

    /**
     * Error handler for the camera-list request. It closes the page before mapping the status: for
     * example, 403 shows the no-permission message, while 500 shows a connection failure.
     */
    public void handleError(Throwable error) throws Exception {
        view.navigateBack();

        int statusCode = HttpError.INSTANCE.getHttpErrorCode(error);
        switch (statusCode) {
            case 400:
            case 401:
            case 403:
                view.showNoPermissions();
                break;
            default:
                view.showConnectionFailed();
                break;
        }
    }

    @Override
    public void showCamera(final CameraInfo camera, boolean isChangingCamera) {
        // hideCamera already showed the requesting state and passes false, so only a camera switch
        // shows it here.
        if (isChangingCamera) {
            view.showRequestingStream();
        }
        if (cameraAlarmAllowed) {
            GetStreamInfoAction action = new GetStreamInfoAction();
            action.setData(person.getID(), camera.getMac());
            // The main-thread hop keeps view calls on the UI thread, and doFinally closes the page
            // after success, error or dispose.
            streamSubscription = repository.serverHandler.addAction(action, repository.userSession.getDepartmentId(), false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> view.navigateBack())
                    .subscribe(streamInfo -> startStream(camera, streamInfo), this::handleStreamError);
        } else {
            view.showNoPermissions();
	    view.navigateBack();
        }
    }

    @Override
    public void onStop() {
        // Either field is still null if its request was never started.
        if (cameraListSubscription != null) {
            cameraListSubscription.dispose();
        }
        if (streamSubscription != null) {
            streamSubscription.dispose();
        }
    }

    /**
     * Loads the person's cameras; a single camera is opened directly.
     */
    @Override
    public void hideCamera() {
        view.showRequestingStream();

        GetCameraInfoListAction action = new GetCameraInfoListAction();
        action.setData(person.getID());
        cameraListSubscription = repository.serverHandler.addAction(action, repository.userSession.getDepartmentId(), false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                cameraList -> {

                    List<CameraInfo> cameras = cameraList.getPersonCameras();

                    // An empty list and a multi-camera list both close the page after updating the
                    // view; a single camera closes it later through showCamera's doFinally.
                    if (cameras.isEmpty()) {
                        view.showNoCamera();
                        view.navigateBack();
                    } else if (cameras.size() == 1) {
                        showCamera(cameras.get(0), false);
                    } else {
                        view.showCameras(cameras);
                        view.navigateBack();
                    }
                }, this::handleError);
    }

    @Override
    public void bindPerson(Person person) {
        super.bindPerson(person);
        // The flag comes from the permissions object, not from the person, and is recomputed on
        // every bind.
        cameraAlarmAllowed = permissions.hasRole(Role.CameraAlarmViewer);
    }

    /**
     * Same status mapping as handleError but without navigateBack, because the stream chain's
     * doFinally already closes the page.
     */
    public final void handleStreamError(Throwable error) {
        int statusCode = HttpError.INSTANCE.getHttpErrorCode(error);
        switch (statusCode) {
            case 400:
            case 401:
            case 403:
                view.showNoPermissions();
                break;
            default:
                view.showConnectionFailed();
                break;
        }
    }

    public void startStream(CameraInfo info, StreamInfo stream) throws Exception {
        view.openVideo(stream.getUrl(), info.getMac(), person.getID(), stream.getTimeout());
    }

}
