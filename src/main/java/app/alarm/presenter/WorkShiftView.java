package app.alarm.presenter;

import app.alarm.view.DialogView;
import app.ui.visit.Refreshable;

/**
 * Presenter contract attached to DialogView for a shift passed as a Refreshable: loading, content,
 * empty, error and retry states, hiding progress, saving, editing and navigating back.
 */
public interface WorkShiftView extends BaseView<DialogView> {

    void showLoading();

    void showShiftDetails(Refreshable shift);

    void showContent();

    void showEmpty();

    void showError(String message);

    void showRetry();

    void hideProgress();

    void navigateBack();

    void showSaved();

    void showEditor();

}
