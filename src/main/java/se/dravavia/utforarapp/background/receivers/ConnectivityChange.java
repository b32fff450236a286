package se.dravavia.utforarapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import se.dravavia.utforarapp.TESApp;
import timber.log.Timber;

/**
 * Registered by BaseActivity for CONNECTIVITY_ACTION while there is a session: when the network is
 * back, the actions that could not be sent are sent again.
 */
public class ConnectivityChange extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (network != null && network.isConnected() && TESApp.restComponent != null) {
            Timber.i("Network connected, sending stored actions");
            TESApp.restComponent.getServerHandler().restoreFailed();
        }
    }
}
