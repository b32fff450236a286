package app.ui.main.drawer;

import se.dravavia.utforarapp.data.DataManager;

/**
 * The presenter that the component binds for the drawer; it holds the dependencies it is built with.
 */
public class DrawerPresenter {
    public final DataManager dataManager;

    public DrawerPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
