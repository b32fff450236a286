package app.device.control;

import app.data.repository.LockError;
import se.dravavia.utforarapp.data.models.TBDN;

public interface ControlListener {
    void onError(LockError error);
    void onStarted();
    void onFinished();
    void onStateReceived(TBDN state);
}
