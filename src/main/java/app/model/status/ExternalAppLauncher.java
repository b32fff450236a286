package app.model.status;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Optional;

import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;

/**
 * Opens the app an external-app configuration names: its url when it has one, otherwise the
 * launcher entry of its package.
 */
public class ExternalAppLauncher {
    public final ExternalAppConfiguration configuration;

    public ExternalAppLauncher(ExternalAppConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Empty when the configuration names neither a url nor a package.
     */
    public Optional<Intent> createIntent() {
        Intent intent;
        if (!TextUtils.isEmpty(configuration.url)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(configuration.url));
        } else if (!TextUtils.isEmpty(configuration.packageName)) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            return Optional.empty();
        }
        if (!TextUtils.isEmpty(configuration.packageName)) {
            intent.setPackage(configuration.packageName);
        }
        return Optional.of(intent);
    }

    /**
     * The app opens in its own task.
     */
    public Optional<Intent> prepare(Intent intent) {
        return Optional.of(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The name titles the chooser when more than one app can open the intent.
     */
    public void launch(Context context, Intent intent, String name) {
        context.startActivity(Intent.createChooser(intent, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
