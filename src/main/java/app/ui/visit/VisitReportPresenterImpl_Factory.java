package app.ui.visit;

import app.alarm.service.ServerActions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VisitReportPresenterImpl_Factory implements Factory<VisitReportPresenterImpl> {
    private final Provider<ServerActions> serverActionsProvider;

    public VisitReportPresenterImpl_Factory(Provider<ServerActions> serverActionsProvider) {
        this.serverActionsProvider = serverActionsProvider;
    }

    @Override
    public VisitReportPresenterImpl get() {
        return new VisitReportPresenterImpl(serverActionsProvider.get());
    }
}
