package app.presenter.contract;

/**
 * The presenter contract of the home screen notices.
 */
public interface NoticePresenter {
}
