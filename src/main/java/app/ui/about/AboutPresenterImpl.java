package app.ui.about;

import app.data.ServiceGrouper;
import app.presenter.contract.AboutPresenter;
import se.dravavia.utforarapp.data.DataManager;
import ui.navigation.Navigator;

/**
 * The presenter that the component binds for the about screen; it holds the dependencies it is built with.
 */
public class AboutPresenterImpl implements AboutPresenter {
    public final DataManager dataManager;
    public final Navigator navigator;
    public final ServiceGrouper appInfoProvider;

    public AboutPresenterImpl(DataManager dataManager, Navigator navigator, ServiceGrouper appInfoProvider) {
        this.dataManager = dataManager;
        this.navigator = navigator;
        this.appInfoProvider = appInfoProvider;
    }
}
