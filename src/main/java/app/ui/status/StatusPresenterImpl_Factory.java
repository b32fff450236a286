package app.ui.status;

import app.data.WorkShiftStarter;
import f.a.b_2;
import javax.inject.Provider;

public final class StatusPresenterImpl_Factory implements b_2<StatusPresenterImpl> {
    private final Provider<WorkShiftStarter> personnelStatusRepositoryProvider;

    public StatusPresenterImpl_Factory(Provider<WorkShiftStarter> personnelStatusRepositoryProvider) {
        this.personnelStatusRepositoryProvider = personnelStatusRepositoryProvider;
    }

    @Override
    public StatusPresenterImpl get() {
        return new StatusPresenterImpl(personnelStatusRepositoryProvider.get());
    }
}
