package app.ui.status;

import app.data.WorkShiftStarter;
import app.presenter.contract.StatusPresenter;

/**
 * The presenter that the component binds for the personnel status; it holds the dependencies it is built with.
 */
public class StatusPresenterImpl implements StatusPresenter {
    public final WorkShiftStarter personnelStatusRepository;

    public StatusPresenterImpl(WorkShiftStarter personnelStatusRepository) {
        this.personnelStatusRepository = personnelStatusRepository;
    }
}
