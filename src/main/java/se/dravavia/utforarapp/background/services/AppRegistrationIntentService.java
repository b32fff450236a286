package se.dravavia.utforarapp.background.services;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import app.di.component.AppComponent;
import app.session.SessionUserPrefs;
import se.dravavia.utforarapp.TESApp;

/**
 * Registers this device's push token with the server for the department in use.
 */
public class AppRegistrationIntentService extends IntentService {

    public AppRegistrationIntentService() {
        super("AppRegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AppComponent component = (AppComponent) TESApp.appComponent;
        String token = component.getApplicationSettings().getFcmToken();
        SessionUserPrefs session = component.getSessionState();
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(session.getDepartmentGuid())) {
            return;
        }
        TESApp.restComponent.getServerHandler().sendFcmTokenAndDepartment(token, session.getDepartmentGuid(),
                session.getDepartmentName());
    }
}
