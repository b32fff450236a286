package app.ui.main.notice;

import app.bluetooth.MainThreadHandler;
import app.presenter.contract.NoticePresenter;
import app.alarm.service.InitialDataLoader;
import se.dravavia.utforarapp.data.DataManager;

/**
 * The presenter that the component binds for the home screen notices; it holds the dependencies it is built with.
 */
public class NoticePresenterImpl implements NoticePresenter {
    public final InitialDataLoader syncHandler;
    public final DataManager dataManager;
    public final MainThreadHandler mainThreadHandler;

    public NoticePresenterImpl(InitialDataLoader syncHandler, DataManager dataManager, MainThreadHandler mainThreadHandler) {
        this.syncHandler = syncHandler;
        this.dataManager = dataManager;
        this.mainThreadHandler = mainThreadHandler;
    }
}
