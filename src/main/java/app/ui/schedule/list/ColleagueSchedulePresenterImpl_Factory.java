package app.ui.schedule.list;

import app.data.ModulePermissions;
import app.data.SyncRequester;
import app.data.UserRepository;
import app.domain.lock.VisitStarter;
import app.presenter.schedule.ApprovalManager;
import app.presenter.schedule.TimelineLoader;
import f.a.b_2;
import javax.inject.Provider;
import ui.navigation.Navigator;

public final class ColleagueSchedulePresenterImpl_Factory implements b_2<ColleagueSchedulePresenterImpl> {
    private final Provider<TimelineLoader> timelineLoaderProvider;
    private final Provider<VisitStarter> visitStarterProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ModulePermissions> modulePermissionsProvider;
    private final Provider<SyncRequester> syncRequesterProvider;
    private final Provider<ApprovalManager> approvalManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public ColleagueSchedulePresenterImpl_Factory(Provider<TimelineLoader> timelineLoaderProvider, Provider<VisitStarter> visitStarterProvider, Provider<Navigator> navigatorProvider, Provider<ModulePermissions> modulePermissionsProvider, Provider<SyncRequester> syncRequesterProvider, Provider<ApprovalManager> approvalManagerProvider, Provider<UserRepository> userRepositoryProvider) {
        this.timelineLoaderProvider = timelineLoaderProvider;
        this.visitStarterProvider = visitStarterProvider;
        this.navigatorProvider = navigatorProvider;
        this.modulePermissionsProvider = modulePermissionsProvider;
        this.syncRequesterProvider = syncRequesterProvider;
        this.approvalManagerProvider = approvalManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ColleagueSchedulePresenterImpl get() {
        return new ColleagueSchedulePresenterImpl(timelineLoaderProvider.get(), visitStarterProvider.get(), navigatorProvider.get(), modulePermissionsProvider.get(), syncRequesterProvider.get(), approvalManagerProvider.get(), userRepositoryProvider.get());
    }
}
