/*
 * Drives the presenter from resume and pause, gated by the host's session. Resume copies
 * sessionValid into presenterEnabled and calls detachView when it is true; pause calls onStop only
 * while that flag is still set.
 */
package app.ui.base2;

import app.ui.base.SessionActivity;
import app.alarm.presenter.BaseView;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;

public abstract class BasePresenterFragment<V extends BaseView<T>, T extends app.alarm.view.BaseView> extends PresenterBaseFragment<V, T> {

  public boolean presenterEnabled;
  public DataManager dataManager;
  public ApplicationSettings settings;

  @Override public boolean shouldManagePresenter() {
    return false;
  }

  @Override public void onPause() {
    super.onPause();
    if (presenterEnabled) {
      presenter.onStop();
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Requires the host activity to be a SessionActivity; any other host throws
    // ClassCastException.
    presenterEnabled = ((SessionActivity) getActivity()).sessionValid;
    if (presenterEnabled) {
      presenter.detachView();
    }
  }
}
