package app.ui.visit;

import app.alarm.service.ServerActions;
import f.a.b_2;
import javax.inject.Provider;

public final class VisitReportPresenterImpl_Factory implements b_2<VisitReportPresenterImpl> {
    private final Provider<ServerActions> serverActionsProvider;

    public VisitReportPresenterImpl_Factory(Provider<ServerActions> serverActionsProvider) {
        this.serverActionsProvider = serverActionsProvider;
    }

    @Override
    public VisitReportPresenterImpl get() {
        return new VisitReportPresenterImpl(serverActionsProvider.get());
    }
}
