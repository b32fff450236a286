package app.ui.main.drawer;

import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class DrawerPresenter_Factory implements b_2<DrawerPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public DrawerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public DrawerPresenter get() {
        return new DrawerPresenter(dataManagerProvider.get());
    }
}
