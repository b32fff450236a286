package app.ui.status;

import app.data.PersonnelStatusRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatusPresenterImpl_Factory implements Factory<StatusPresenterImpl> {
    private final Provider<PersonnelStatusRepository> personnelStatusRepositoryProvider;

    public StatusPresenterImpl_Factory(Provider<PersonnelStatusRepository> personnelStatusRepositoryProvider) {
        this.personnelStatusRepositoryProvider = personnelStatusRepositoryProvider;
    }

    @Override
    public StatusPresenterImpl get() {
        return new StatusPresenterImpl(personnelStatusRepositoryProvider.get());
    }
}
