package app.alarm.presenter;

import java.util.Date;

import app.alarm.view.VisitView;
import se.dravavia.utforarapp.data.models.Action;

/**
 * Paged presenter contract over VisitView with status states (ready, draft, pending, busy,
 * completed, failure, warning), a busy flag, a date range, errors, and replacing an Action at a
 * given position.
 */
public interface TaskView extends PagedView<VisitView> {

    void showReady();

    void setBusy(boolean isLoading);

    void showError(String error);

    void setDateRange(Date start, Date end);

    void showDraft();

    void showPending();

    void showBusy();

    void showCompleted();

    void showFailure();

    void showWarning();

    void updateAction(Action action, int position);
}
