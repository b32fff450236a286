package app.presenter.contract;

/**
 * The presenter contract of the home screen menu.
 */
public interface MainMenuPresenter {
}
