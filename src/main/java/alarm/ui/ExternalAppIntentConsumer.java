/*
 * Adapts a launcher to the Consumer interface: each accepted object is cast to an Intent and
 * launched with the stored Context and the configuration's name.
 */
package alarm.ui;

import android.content.Context;
import android.content.Intent;

import java.util.function.Consumer;

import app.model.status.ExternalAppLauncher;

import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;

public final class ExternalAppIntentConsumer implements Consumer {
    public final ExternalAppLauncher launcher;
    public final Context context;
    public final ExternalAppConfiguration configuration;

    public ExternalAppIntentConsumer(ExternalAppLauncher externalAppLauncher, Context context, ExternalAppConfiguration externalAppConfiguration) {
        this.launcher = externalAppLauncher;
        this.context = context;
        this.configuration = externalAppConfiguration;
    }

    @Override
    public final void accept(Object obj) {
        // The raw Consumer accepts any object, so anything other than an Intent fails here with
        // ClassCastException. The configuration is read only at this point, not at construction.
        this.launcher.launch(this.context, (Intent) obj, this.configuration.name);
    }
}
