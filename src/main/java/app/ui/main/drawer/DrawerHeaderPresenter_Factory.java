package app.ui.main.drawer;

import f.a.b_2;
import javax.inject.Provider;

public final class DrawerHeaderPresenter_Factory implements b_2<DrawerHeaderPresenter> {
    public static final DrawerHeaderPresenter_Factory INSTANCE = new DrawerHeaderPresenter_Factory();


    @Override
    public DrawerHeaderPresenter get() {
        return new DrawerHeaderPresenter();
    }
}
