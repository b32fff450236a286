package app.bluetooth;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainThreadHandler_Factory implements Factory<MainThreadHandler> {
    public static final MainThreadHandler_Factory INSTANCE = new MainThreadHandler_Factory();


    @Override
    public MainThreadHandler get() {
        return new MainThreadHandler();
    }
}
