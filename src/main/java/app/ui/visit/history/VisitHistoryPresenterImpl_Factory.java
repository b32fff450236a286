package app.ui.visit.history;

import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;
import ui.navigation.Navigator;

public final class VisitHistoryPresenterImpl_Factory implements b_2<VisitHistoryPresenterImpl> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Navigator> navigatorProvider;

    public VisitHistoryPresenterImpl_Factory(Provider<DataManager> dataManagerProvider, Provider<Navigator> navigatorProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public VisitHistoryPresenterImpl get() {
        return new VisitHistoryPresenterImpl(dataManagerProvider.get(), navigatorProvider.get());
    }
}
