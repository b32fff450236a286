package se.dravavia.utforarapp.background.services;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.di.component.AppComponent;
import app.download.FtpLogUploadTask;
import app.download.SenderState;
import se.dravavia.utforarapp.TESApp;

/**
 * Receives this device's push token from Firebase: stores it (ApplicationSettings.getFcmToken, which the
 * department choice sends to the server) and registers it for the department in use. A push whose data has
 * "log" (the FTP settings as JSON) uploads the app's log file with {@link FtpLogUploadTask}.
 */
public class FcmMessagingService extends FirebaseMessagingService {
    private final SenderState senderState = new SenderState();

    @Override
    public void onNewToken(String token) {
        ((AppComponent) TESApp.appComponent).getApplicationSettings().setFcmToken(token);
        startService(new Intent(this, AppRegistrationIntentService.class));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message.getData().containsKey("log")) {
            senderState.task = new FtpLogUploadTask(senderState, message.getData(),
                    ((AppComponent) TESApp.appComponent).getApplicationSettings());
            senderState.task.execute();
        }
    }
}
