package app.ui.main.notice;

import app.bluetooth.MainThreadHandler;
import app.alarm.service.InitialDataLoader;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class NoticePresenterImpl_Factory implements b_2<NoticePresenterImpl> {
    private final Provider<InitialDataLoader> syncHandlerProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<MainThreadHandler> mainThreadHandlerProvider;

    public NoticePresenterImpl_Factory(Provider<InitialDataLoader> syncHandlerProvider, Provider<DataManager> dataManagerProvider, Provider<MainThreadHandler> mainThreadHandlerProvider) {
        this.syncHandlerProvider = syncHandlerProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    }

    @Override
    public NoticePresenterImpl get() {
        return new NoticePresenterImpl(syncHandlerProvider.get(), dataManagerProvider.get(), mainThreadHandlerProvider.get());
    }
}
