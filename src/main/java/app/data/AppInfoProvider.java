package app.data;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;

/**
 * The name the DI component gives the service grouper.
 */
public class AppInfoProvider extends ServiceGrouper {
    public AppInfoProvider(DataManager dataManager, ApplicationSettings settings, String service) {
        super(dataManager, settings, service);
    }
}
