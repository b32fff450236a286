package app.ui.main.drawer;

/**
 * The presenter that the component binds for the drawer header; it holds the dependencies it is built with.
 */
public class DrawerHeaderPresenter {
}
