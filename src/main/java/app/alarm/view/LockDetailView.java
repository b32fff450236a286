package app.alarm.view;

import java.util.List;

import app.data.repository.LockDevice;
import app.device.control.ControlState;
import app.keychain.setup.SetupStep;

import se.dravavia.utforarapp.data.models.LockInfo;

/**
 * The lock settings screen: progress while connecting, fetching and writing, the lock's settings
 * and info, the chooser when several locks answer, and the outcome of each lock operation.
 */
public interface LockDetailView extends BaseView
{

    void showFetchingSettings();

    void showConnecting();

    void dismissProgress();

    void showDisconnected();

    void goBack();

    void onCancelled();

    void setSetupStep(SetupStep setupStep);

    void setRegisterButtonText(int resourceId);

    void showTitle(String title);

    void showLockInfo(LockInfo lockInfo);

    void showLockSettings(ControlState control);

    void showLockChooser(List<LockDevice> locks);

    void showEnableAdminWarning();

    void showLockOwnerWarning(String owner);

    void showFetchingDornevexData();

    void showActivateDornevexDialog();

    void showUpdatingSettings();

    void showConfigUpdated();

    void showUnlocking();

    void showLocking();

    void showCalibrating();

    void showDoorOpen();

    void updateProgress(int interval, int pause);

    void resetLockType(ControlState.LockType lockType);

    void showOperationSucceeded();

    void showOperationFailed();

    void showFailure(int errorCode);

    void showErrorDialog(int titleResource, int messageResource);
}
