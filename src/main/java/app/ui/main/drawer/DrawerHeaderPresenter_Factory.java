package app.ui.main.drawer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DrawerHeaderPresenter_Factory implements Factory<DrawerHeaderPresenter> {
    public static final DrawerHeaderPresenter_Factory INSTANCE = new DrawerHeaderPresenter_Factory();


    @Override
    public DrawerHeaderPresenter get() {
        return new DrawerHeaderPresenter();
    }
}
