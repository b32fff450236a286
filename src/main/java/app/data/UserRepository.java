package app.data;

import se.dravavia.utforarapp.data.DataManager;

/**
 * The name the DI component gives the feature manager: the user's enabled features.
 */
public class UserRepository extends FeatureManager {
    public UserRepository(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
