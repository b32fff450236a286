/*
 * Checks whether device location settings allow a high-accuracy location request, and reports the
 * outcome to a single stored ActiveStateListener. requestSetting stores the listener and starts
 * the check. onSettingsResult reports true when the returned status shows location as usable.
 * checkLocationSettings either offers a dialog that launches the system resolution for status code
 * 6 or reports false. completeRequest delivers a result only for RequestCode.LOCATION and then
 * drops the listener. Airplane mode helpers read the global setting and warn the user.
 */
package app.data;

import android.content.IntentSender;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;

import e.e.a.c.e.l.b_2;
import e.e.a.c.e.n.r;
import e.e.a.c.h.c_2;
import e.e.a.c.h.d_2;
import e.e.a.c.k.g_2;
import e.e.a.c.k.h_2;
import e.e.a.c.k.i_2;

import java.util.ArrayList;

import app.bluetooth.ActiveStateListener;
import app.ui.base.BaseActivity;
import app.ui.dialog.DialogBuilder;

import timber.log.Timber;

import se.dravavia.utforarapp.R;

public class LocationSettingsHelper {

    public final BaseActivity activity;
    /**
     * Holds the one pending listener; each requestSetting call replaces it, and completeRequest
     * clears it after delivering a result.
     */
    public ActiveStateListener locationCallback;


    public LocationSettingsHelper(BaseActivity activity) {
        this.activity = activity;

    }


    /**
     * Resolve location settings issue by showing the default OS dialog.
     *
     * @param exception The exception returned from the location settings check
     */
    public void resolveLocationSettings(ResolvableApiException exception, View v) {
        try {
            // Uses RequestCode.LOCATION.code, the only code completeRequest accepts.
            exception.a(activity, RequestCode.LOCATION.code);
        } catch (IntentSender.SendIntentException sendEx) {
            Timber.e(sendEx);
        }
    }


    public boolean isAirplaneModeOn() {
        // The setting counts as off when it is missing, because the default passed is 0.
        return Settings.Global.getInt(activity.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public void showAirplaneModeDialog() {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitleResource(R.string.warning);
        builder.setMessageResource(R.string.dialog_airplane_mode);
        // The button has a null listener, so it only closes the dialog.
        builder.setCancelButton(R.string.ok, null);
        builder.show();
    }


    public void completeRequest(int requestId, boolean success) {
        if (requestId == RequestCode.LOCATION.code) {
            // A null listener means the result was already delivered or never requested, so later
            // results are dropped.
            if (locationCallback != null) {
                locationCallback.setActive(success);
                locationCallback = null;
            }
        } else {
            Timber.d("Invalid request id");
        }

    }


    /**
     * A request's callback by the name its callers give it: told whether the setting is on.
     */
    public interface Listener extends ActiveStateListener {
        void onSettingsResult(boolean enabled);

        /**
         * Forwarding setActive lets a Listener be passed wherever an ActiveStateListener is
         * expected, such as requestSetting.
         */
        @Override
        default void setActive(boolean active) {
            onSettingsResult(active);
        }
    }

    public void requestSetting(RequestCode registerFor, ActiveStateListener locationCallback) {
        // The listener is stored before the switch, so any registerFor value replaces the previous
        // one.
        this.locationCallback = locationCallback;
        switch (registerFor) {
            case LOCATION:
                LocationRequest request = new LocationRequest();
                // Get the best possible position (high accuracy priority)
                request.e_3 = 100;
                ArrayList<LocationRequest> requests = new ArrayList<>();
                requests.add(request);


                b_2 client = e.e.a.c.h.a.a(activity);

                e.e.a.c.h.b_2 settingsRequest = new e.e.a.c.h.b_2(requests, false, false, null);
                e.e.a.c.e.l.c_2 apiClient = client.g;
                e.e.a.c.e.l.d_2 pendingResult = apiClient.a(new e.e.a.c.g.i.t(apiClient, settingsRequest));
                c_2 response = new c_2();
                e.e.a.c.e.n.d0 resultConverter = new e.e.a.c.e.n.d0(response);
                r.b_2 statusConverter = r.a;
                h_2 completionSource = new h_2<>();
                pendingResult.b(new e.e.a.c.e.n.e0(pendingResult, completionSource, resultConverter, statusConverter));
                e.e.a.c.k.d0 result = completionSource.a;


                // onSettingsResult reports only an enabled outcome. checkLocationSettings handles
                // errors and acts only when task.i throws ApiException.
                e.e.a.c.k.e_2<c_2> successListener = this::onSettingsResult;
                result.c(i_2.a, successListener);
                e.e.a.c.k.c_2 completeListener = this::checkLocationSettings;
                result.m(i_2.a, completeListener);

                break;
            default:
                Timber.d("Undefined setting requested");
        }
    }

    public void onSettingsResult(c_2 locationSettingsResult) {
        e.e.a.c.h.e_2 status = ((d_2) locationSettingsResult.a).f;
        // If neither h nor i is set, nothing is reported and the listener stays pending.
        boolean locationEnabled = status.h || status.i;
        if (locationEnabled) completeRequest(RequestCode.LOCATION.code, true);
    }


    public void checkLocationSettings(g_2<c_2> task) {
        try {
            task.i(ApiException.class);
        } catch (ApiException exception) {
            // Status code 6: location settings are not satisfied, but this can be resolved
            // by showing the user a dialog.
            if (exception.e.f == 6) {
                try {
                    // If the cast fails, the error is logged and the listener is left pending.
                    ResolvableApiException resolvable = (ResolvableApiException) exception;


                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.setTitleResource(R.string.warning);
                    builder.setMessageResource(R.string.location_setting);
                    // The system resolution starts only when OK is pressed; dismissing the dialog
                    // reports nothing.
                    builder.setPrimaryButton(R.string.ok, (view) ->
                            resolveLocationSettings(resolvable, view));
                    builder.show();


                } catch (ClassCastException e) {
                    Timber.e(e);
                }
            } else {
                // Any other status code reports false and releases the listener.
                completeRequest(RequestCode.LOCATION.code, false);
            }
        }
    }


}
