package app.ui.schedule;

import app.data.ScheduleRepository;
import app.data.WorkShiftManager;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;
import ui.navigation.Navigator;

public final class PlannedVisitPresenterImpl_Factory implements b_2<PlannedVisitPresenterImpl> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ScheduleRepository> scheduleRepositoryProvider;
    private final Provider<WorkShiftManager> workShiftManagerProvider;

    public PlannedVisitPresenterImpl_Factory(Provider<DataManager> dataManagerProvider, Provider<Navigator> navigatorProvider, Provider<ScheduleRepository> scheduleRepositoryProvider, Provider<WorkShiftManager> workShiftManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
        this.workShiftManagerProvider = workShiftManagerProvider;
    }

    @Override
    public PlannedVisitPresenterImpl get() {
        return new PlannedVisitPresenterImpl(dataManagerProvider.get(), navigatorProvider.get(), scheduleRepositoryProvider.get(), workShiftManagerProvider.get());
    }
}
