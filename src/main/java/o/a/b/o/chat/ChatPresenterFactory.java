/*
 * Creates a new ChatPresenterImpl on every get call. It takes an instance from each of the three
 * held providers in constructor order: data manager, server actions, initial data loader.
 */
package o.a.b.o.chat;

import f.a.b_2;
import h.a.a;

import app.alarm.service.InitialDataLoader;
import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.DataManager;

public final class ChatPresenterFactory implements b_2 {
    public final a<DataManager> dataManagerProvider;
    public final a<ServerActions> actionManagerProvider;
    public final a<InitialDataLoader> gatewayProvider;

    public ChatPresenterFactory(a<DataManager> dataManagerProvider, a<ServerActions> actionManagerProvider, a<InitialDataLoader> gatewayProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.actionManagerProvider = actionManagerProvider;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public Object get() {
        // The constructor receives the loader but keeps only the data manager and the server
        // actions.
        return new ChatPresenterImpl(this.dataManagerProvider.get(), this.actionManagerProvider.get(), this.gatewayProvider.get());
    }
}
