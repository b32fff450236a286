package app.presenter.contract;

/**
 * The presenter contract of the personnel status.
 */
public interface StatusPresenter {
}
