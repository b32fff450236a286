package app.ui.message;

import app.bluetooth.MainThreadHandler;
import app.data.UserRepository;
import app.server.SyncHandler;
import app.session.SessionUserPrefs;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;
import ui.navigation.Navigator;

public final class MessageListPresenterImpl_Factory implements b_2<MessageListPresenterImpl> {
    private final Provider<SyncHandler> syncHandlerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<MainThreadHandler> mainThreadHandlerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public MessageListPresenterImpl_Factory(Provider<SyncHandler> syncHandlerProvider, Provider<SessionUserPrefs> preferencesProvider, Provider<Navigator> navigatorProvider, Provider<DataManager> dataManagerProvider, Provider<MainThreadHandler> mainThreadHandlerProvider, Provider<UserRepository> userRepositoryProvider) {
        this.syncHandlerProvider = syncHandlerProvider;
        this.preferencesProvider = preferencesProvider;
        this.navigatorProvider = navigatorProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public MessageListPresenterImpl get() {
        return new MessageListPresenterImpl(syncHandlerProvider.get(), preferencesProvider.get(), navigatorProvider.get(), dataManagerProvider.get(), mainThreadHandlerProvider.get(), userRepositoryProvider.get());
    }
}
