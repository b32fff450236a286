package se.dravavia.utforarapp.background.services;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.di.component.AppComponent;
import se.dravavia.utforarapp.TESApp;

/**
 * Receives this device's push token from Firebase: stores it (ApplicationSettings.getFcmToken, which the
 * department choice sends to the server) and registers it for the department in use.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        ((AppComponent) TESApp.appComponent).getApplicationSettings().setFcmToken(token);
        startService(new Intent(this, AppRegistrationIntentService.class));
    }
}
