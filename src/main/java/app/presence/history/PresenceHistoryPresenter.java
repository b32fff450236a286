/*
 * Hands the DataManager's presence history to a view as soon as it is attached; the stop and
 * detach steps do nothing.
 */
package app.presence.history;

import app.alarm.presenter.BaseView;
import app.alarm.view.PresenceView;

import se.dravavia.utforarapp.data.DataManager;

public class PresenceHistoryPresenter implements BaseView<PresenceView> {

    public DataManager dataManager;
    public PresenceView view;

    public PresenceHistoryPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void onStart() {
        // onStart drops the stored view, so attachView has to come after onStart for the view to
        // be kept.
        this.view = null;
    }

    @Override
    public void attachView(PresenceView view) {
      this.view = (PresenceView) view;
      // The history is read synchronously on every attach, so each re-attach reloads the full
      // list.
      this.view.showPresences(dataManager.getPresenceHistory());
    }

    @Override
    public void onStop() {
        // no-op
    }

    @Override
    public void detachView() {
        // no-op
    }
}
