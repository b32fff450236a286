package app.presenter.contract;

/**
 * The presenter contract of the about screen.
 */
public interface AboutPresenter {
}
