package app.presenter.contract;

/**
 * The presenter contract of the home screen.
 */
public interface MainPresenter {
}
