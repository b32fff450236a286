/*
 * Creates a new AlarmLogPresenter on every get call, pulling an InitialDataLoader, a DataManager
 * and a MainThreadHandler from their providers at that moment.
 */
package o.a.b.o.f.alarmlog;

import f.a.b_2;

import h.a.a;

import app.alarm.service.InitialDataLoader;
import app.bluetooth.MainThreadHandler;

import se.dravavia.utforarapp.data.DataManager;

public final class AlarmLogPresenterFactory implements b_2 {
    public final a<DataManager> dataManagerProvider;
    public final a<MainThreadHandler> handlerProvider;
    public final a<InitialDataLoader> interactorProvider;

    public AlarmLogPresenterFactory(a<InitialDataLoader> interactorProvider, a<DataManager> dataManagerProvider, a<MainThreadHandler> handlerProvider) {
        this.interactorProvider = interactorProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the presenter constructor's order: loader, data manager, then handler.
        return new AlarmLogPresenter(this.interactorProvider.get(), this.dataManagerProvider.get(), this.handlerProvider.get());
    }
}
