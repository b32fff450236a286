/*
 * A presenter for MarkerView whose lifecycle methods do nothing; attachView keeps no reference to
 * the view.
 */
package app.alarm.history;

import app.client.main.mvp.presenter.BasePresenter;
import app.alarm.view.MarkerView;

public class EmptyAlarmHistoryPresenter implements BasePresenter<MarkerView> {

    @Override
    public void attachView(MarkerView view) {
        MarkerView presenterView = (MarkerView) view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void detachView() {
    }
}
