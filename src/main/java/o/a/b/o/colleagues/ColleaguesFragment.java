/*
 * Colleague list screen driven by the presenter. setUpDependencies builds a progress dialog, two
 * pull-to-refresh layouts and the adapter with its feature flags. onViewBound shows the dialog and
 * asks the presenter to load, and the presenter answers through showColleagues, hideRefreshing,
 * showError and showUpdated. Adapter taps come back through onChatClicked, onCallClicked and
 * onScheduleClicked and go on to the presenter. While the screen is resumed, the notification
 * helper always notifies and holds a callback that runs the presenter's detachView on the UI
 * thread.
 */
package o.a.b.o.colleagues;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.alarm.NotificationHelper;
import app.alarm.presenter.ContactView;
import app.alarm.view.ChatView;
import app.core2.Marker;
import app.data.FeatureManager;
import app.di.component.AppComponent;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.ChatMessageUnseen;
import se.dravavia.utforarapp.data.models.ColleagueInfo;
import se.dravavia.utforarapp.domain.Dm80Feature;

public class ColleaguesFragment extends BasePresenterFragment<ContactView, ChatView> implements ChatView, ColleaguesAdapter.ColleagueClickListener {

  public ColleaguesAdapter colleagueAdapter;
  public SwipeRefreshLayout swipeRefreshLayout;
  public SwipeRefreshLayout emptySwipeLayout;
  public NotificationHelper chatNotifier;
  public ProgressDialog progressDialog;
  /**
   * Bound to the main looper, so the delayed dismissal runs on the UI thread.
   */
  public Handler handler = new Handler(Looper.getMainLooper());

  public FeatureManager features;

  /**
   * Skips dismissal once the activity is gone or destroyed, because the delayed call may fire
   * after that.
   */
  public final void dismissProgress() {
    if (getActivity() != null && !getActivity().isDestroyed()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_colleagues;
  }

  @Override
  public void onViewBound() {
    progressDialog.show();
    // 20000 ms, so the dialog closes after 20 s even if hideRefreshing never arrives.
    handler.postDelayed(this::dismissProgress, 20000);

    // The same presenter call is also the refresh action of both swipe layouts.
    presenter.showNoContacts();
  }

  @Override
  public void setUpDependencies(View view, Bundle savedInstanceState) {
    emptySwipeLayout = view.findViewById(R.id.empty_swipe);
    // The empty-state layout has its own refresh listener, so the list can be reloaded while no
    // rows show.
    emptySwipeLayout.setOnRefreshListener(presenter::showNoContacts);

    progressDialog = new ProgressDialog(getActivity());
    progressDialog.setCanceledOnTouchOutside(false);
    // Cancelling the dialog pops the fragment back stack; touches outside the dialog do not cancel
    // it.
    progressDialog.setOnCancelListener(new DialogCancelListener(this));
    progressDialog.setMessage(getString(R.string.updating_colleague_status));

    RecyclerView colleagueList = view.findViewById(R.id.list_colleagues);
    colleagueList.setLayoutManager(new LinearLayoutManager(getActivity()));

    // The flags go in the adapter's constructor order: chat, presence, schedule.
    colleagueAdapter = new ColleaguesAdapter(getActivity(),
      features.isDm80FeatureEnabled(Dm80Feature.Chatting),
      features.isDm80FeatureEnabled(Dm80Feature.Presence),
      features.isDm80FeatureEnabled(Dm80Feature.ColleaguesSchedule));
    colleagueAdapter.listener = this;
    colleagueList.setAdapter(colleagueAdapter);

    swipeRefreshLayout = view.findViewById(R.id.swipe_container);
    swipeRefreshLayout.setOnRefreshListener(presenter::showNoContacts);
    swipeRefreshLayout.setClickable(false);
  }

  @Override
  public void injectComponent(Marker feature) {
    AppComponent.SubComponent.FeatureComponent component = (AppComponent.SubComponent.FeatureComponent) feature;
    navigator = component.subComponent.appComponent().preferences.get();
    messenger = component.subComponent.appComponent().toastHelperProvider.get();
    preferences = component.subComponent.appComponent().modulePermissions.get();
    screenTracker = component.subComponent.appComponent().analytics.get();
    presenter = component.messageListPresenter.get();
    chatNotifier = component.subComponent.appComponent().notificationHelper.get();

    features = component.subComponent.appComponent().userRepository.get();
  }

  // Colleague click listener
  public void onChatClicked(ColleagueInfo colleagueEntity) {
    // Checks the chat feature again before calling the presenter with the colleague's personnel
    // code.
    if (features.isDm80FeatureEnabled(Dm80Feature.Chatting)) {
      presenter.showPhone(colleagueEntity.getPersonnelCode());
    }
  }

  public void onCallClicked(String number) {
    presenter.showAddress(number);
  }

  public void onScheduleClicked(String colleagueId) {
    presenter.showEmail(colleagueId);
  }

  @Override
  public void showColleagues(List<ColleagueItem> colleagues) {
    // Passes no unseen counts; the adapter reads them only when chat is enabled.
    showColleagues(colleagues, null);
  }

  @Override
  public void showColleagues(List<ColleagueItem> colleagues, List<ChatMessageUnseen> unseenCounts) {
    // Notifying with a null list first makes the adapter report zero rows before the new list and
    // counts are bound.
    colleagueAdapter.colleagues = null;
    colleagueAdapter.notifyDataSetChanged();
    colleagueAdapter.colleagues = colleagues;
    colleagueAdapter.unseenCounts = unseenCounts;
    colleagueAdapter.notifyDataSetChanged();

    // Zero items, including a null list, show the empty layout.
    if (colleagueAdapter.getItemCount() == 0) {
      emptySwipeLayout.setVisibility(View.VISIBLE);
    } else {
      emptySwipeLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void hideRefreshing() {
    emptySwipeLayout.setRefreshing(false);
    swipeRefreshLayout.setRefreshing(false);

    // Ends both refresh spinners and closes the progress dialog.
    dismissProgress();
  }

  @Override
  public void onVisibilityChanged(boolean visible) {

  }

  @Override
  public void showError() {
    showError(R.string.list_update_error);
  }

  @Override
  public void showUpdated() {
    showSuccess(R.string.list_updated);
  }

  @Override
  public String getScreenName() {
    return "Colleagues List";
  }

  @Override
  public void onResume() {
    super.onResume();

    chatNotifier.alwaysNotify = true;
    // Cancels the notification with id 90 on entry. The callback runs the presenter's detachView
    // on the UI thread, and onPause removes it.
    chatNotifier.notificationManager.cancel(90);
    chatNotifier.callback = () ->
      getActivity().runOnUiThread(() -> presenter.detachView());
  }

  @Override
  public void onPause() {
    super.onPause();
    // Undoes the resume settings, so the helper stops always notifying and holds no callback into
    // this fragment.
    chatNotifier.alwaysNotify = false;
    chatNotifier.callback = null;
  }
}
