package app.ui.about;

import app.data.ServiceGrouper;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;
import ui.navigation.Navigator;

public final class AboutPresenterImpl_Factory implements b_2<AboutPresenterImpl> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ServiceGrouper> appInfoProviderProvider;

    public AboutPresenterImpl_Factory(Provider<DataManager> dataManagerProvider, Provider<Navigator> navigatorProvider, Provider<ServiceGrouper> appInfoProviderProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.appInfoProviderProvider = appInfoProviderProvider;
    }

    @Override
    public AboutPresenterImpl get() {
        return new AboutPresenterImpl(dataManagerProvider.get(), navigatorProvider.get(), appInfoProviderProvider.get());
    }
}
