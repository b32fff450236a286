package app.ui.status;

import app.data.PersonnelStatusRepository;
import app.presenter.contract.StatusPresenter;

/**
 * The presenter that the component binds for the personnel status; it holds the dependencies it is built with.
 */
public class StatusPresenterImpl implements StatusPresenter {
    public final PersonnelStatusRepository personnelStatusRepository;

    public StatusPresenterImpl(PersonnelStatusRepository personnelStatusRepository) {
        this.personnelStatusRepository = personnelStatusRepository;
    }
}
