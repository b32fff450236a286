/*
 * Renders a schedule timeline and its approval controls as the view side for an ItemListView
 * presenter. setUpDependencies binds the list, empty view, swipe layouts, title bar and the
 * approve and cancel buttons, and wires swipes, clicks and item taps to presenter calls.
 * showApprovalState turns each approval state into button visibility and icons, an optional
 * signing dialog, and extra bottom padding on the list. paddingAdjusted tracks that padding so it
 * is added once and removed on leaving the ongoing states or on pause. showVisits switches between
 * the list and the empty view depending on whether any items arrived.
 */
package app.presenter.schedule;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.alarm.presenter.ItemListView;
import app.alarm.view.SettingsView;
import app.di.component.AppComponent;
import app.model.lockitem.ScheduleItem;
import app.ui.base2.BasePresenterFragment;
import app.ui.lss.NoteDialog;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.views.TitleBar;

public abstract class TimelineFragment<T extends ItemListView<V>, V extends SettingsView>
  extends BasePresenterFragment<T, V> implements SettingsView {
  public RecyclerView list;
  public TextView emptyText;
  public List<ScheduleItem> visits;
  public TimelineAdapter adapter;
  public LinearLayoutManager layoutManager;
  public FloatingActionButton approveButton;
  public FloatingActionButton cancelButton;
  /**
   * True while the list's bottom padding includes the extra bar height; it keeps showApprovalState
   * from adding the height twice and tells onPause whether to remove it.
   */
  public boolean paddingAdjusted;
  public TitleBar titleBar;
  public SwipeRefreshLayout swipeContainer;
  public ProgressBar loadingBar;
  public SwipeRefreshLayout emptySwipe;
  /**
   * Read only in setUpDependencies, so it must be set before the view is built to take effect.
   */
  public boolean hideTitleBar;
  public NoteDialog signingDialog;

  @Override
  public String getScreenName() {
    return "Timeline";
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_timeline;
  }

  @Override
  public boolean shouldTrackScreen() {
    return false;
  }

  @Override
  public void setUpDependencies(View v, Bundle savedInstanceState) {
    list = (RecyclerView) v.findViewById(R.id.list);
    layoutManager = new LinearLayoutManager(getActivity());
    list.setLayoutManager(layoutManager);
    emptySwipe = (SwipeRefreshLayout) v.findViewById(R.id.empty_swipe);
    // Pull-to-refresh on either layout calls showEmpty, which in BaseTimelinePresenter reloads the
    // timeline.
    emptySwipe.setOnRefreshListener(presenter::showEmpty);

    loadingBar = (ProgressBar) v.findViewById(R.id.loading);
    adapter = new TimelineAdapter(getActivity());
    list.setAdapter(adapter);
    // The adapter gets this fragment and a listener that forwards each tapped item to
    // isItemSelectable.
    adapter.presenter = this;
    adapter.listener = scheduleItem -> presenter.isItemSelectable(scheduleItem);

    emptyText = (TextView) v.findViewById(R.id.empty);

    swipeContainer = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);
    // Both swipe layouts start disabled and are turned on only by enableRefresh.
    swipeContainer.setEnabled(false);
    emptySwipe.setEnabled(false);
    swipeContainer.setOnRefreshListener(presenter::showEmpty);

    titleBar = (TitleBar) v.findViewById(R.id.titlebar);
    // Without a title bar the swipe container needs no top margin; showTitleBar puts the
    // bar_height margin back.
    if (hideTitleBar) {
      titleBar.setVisibility(View.GONE);
      ((ViewGroup.MarginLayoutParams) swipeContainer.getLayoutParams()).topMargin = 0;
    }

    approveButton = v.findViewById(R.id.approveButton);
    approveButton.setOnClickListener(view -> {
      presenter.refresh();
    });
    // The show_timeline_fab tag mirrors whether the button is visible; both buttons start with the
    // tag false, and setFabVisibility keeps it in step.
    approveButton.setTag(R.id.show_timeline_fab, false);
    cancelButton = v.findViewById(R.id.cancelApproveButton);
    cancelButton.setOnClickListener(view -> {
      presenter.cancel();
    });
    cancelButton.setTag(R.id.show_timeline_fab, false);
  }

  @Override
  public void onViewBound() {
    Bundle args = getArguments();
    if (args != null) {
      // approve_mode true starts approval at once; with no arguments false is passed, which the
      // base presenter ignores.
      presenter.setRefreshing(args.getBoolean("approve_mode", false));
    } else {
      presenter.setRefreshing(false);
    }
  }

  /**
   * While this returns false, showVisits never asks the presenter to scroll to the active item;
   * subclasses can override it.
   */
  public boolean shouldPushVisits() {
    return false;
  }

  public void submitPassword(String password) {
    // The boolean result of the selection toggle is ignored.
    presenter.isDuplicate(password);
  }

  @Override
  public void showApprovingVisits() {
    showInfo(R.string.approving_visits);
  }

  public final void resetListPadding() {
    // Math.max takes whichever of the relative and absolute side paddings is larger and writes
    // them back as left and right.
    int paddingEnd = Math.max(list.getPaddingEnd(), list.getPaddingRight());
    int paddingStart = Math.max(list.getPaddingStart(), list.getPaddingLeft());
    int topPadding = list.getPaddingTop();
    int bottomPadding = list.getPaddingBottom();
    // The factor is densityDpi over 160 with its fraction kept: 480 dpi gives 3 and a 450 px bar,
    // while 420 dpi gives 2.625 and 394 px.
    float density = getResources().getDisplayMetrics().densityDpi / 160.0F;
    int barHeight = Math.round(density * 150.0F);
    // Removes exactly the height that showApprovalState added, since both compute it the same way.
    bottomPadding = bottomPadding - barHeight;
    list.setPadding(paddingStart, topPadding, paddingEnd, bottomPadding);
    paddingAdjusted = false;
  }

  public final void setFabVisibility(FloatingActionButton fab, int visibility) {
    fab.setVisibility(visibility);
    // The tag is true only for View.VISIBLE.
    fab.setTag(R.id.show_timeline_fab, visibility == View.VISIBLE);
  }

  @Override
  public void showApprovalState(ApprovalManager.ApprovalState approvalState) {
    ApprovalManager.ApprovalState state = ApprovalManager.ApprovalState.SIGNING_ONGOING;
    ApprovalManager.ApprovalState approvalState2 = ApprovalManager.ApprovalState.APPROVAL_ONGOING;

    // Cases follow the declaration order of ApprovalState
    switch (approvalState.ordinal()) {
      // This case closes any open signing dialog and opens a new one whose entered text goes to
      // showTitle, showing both buttons with the check icon.
      case 3:
        NoteDialog.NoteCallback callback = presenter::showTitle;
        dismissSigningDialog();
        signingDialog = new NoteDialog(getActivity(), callback, R.string.sign_visits);
        signingDialog.show();
        setFabVisibility(cancelButton, View.VISIBLE);
        approveButton.setImageResource(R.drawable.ic_check_white_24dp);
        setFabVisibility(approveButton, View.VISIBLE);
        break;
      // Same buttons as the dialog case, but no dialog is opened.
      case 2:
        setFabVisibility(cancelButton, View.VISIBLE);
        approveButton.setImageResource(R.drawable.ic_check_white_24dp);
        setFabVisibility(approveButton, View.VISIBLE);
        break;
      // Only the approve button shows, with the calendar icon; any other ordinal hides both
      // buttons.
      case 1:
        setFabVisibility(cancelButton, View.GONE);
        approveButton.setImageResource(R.drawable.ic_calendar_check_white_24dp);
        setFabVisibility(approveButton, View.VISIBLE);
        break;
      default:
        setFabVisibility(cancelButton, View.GONE);
        approveButton.setImageResource(R.drawable.ic_calendar_check_white_24dp);
        setFabVisibility(approveButton, View.GONE);
    }

    // Padding is added on entering APPROVAL_ONGOING or SIGNING_ONGOING and removed on entering any
    // other state; repeated calls within the same group change nothing. At 480 dpi a bottom
    // padding of 24 px becomes 474 px and later returns to 24 px.
    boolean shouldAdjustPadding = (approvalState == approvalState2 || approvalState == state)
      && !paddingAdjusted;

    if (shouldAdjustPadding) {
      // Leave room below the list while approval or signing is ongoing
      int paddingStart = Math.max(list.getPaddingStart(), list.getPaddingLeft());
      int paddingEnd = Math.max(list.getPaddingEnd(), list.getPaddingRight());
      int topPadding = list.getPaddingTop();
      int bottomPadding = list.getPaddingBottom();
      float density = getResources().getDisplayMetrics().densityDpi / 160.0F;
      int barHeight = Math.round(density * 150.0F);
      bottomPadding = bottomPadding + barHeight;
      list.setPadding(paddingStart, topPadding, paddingEnd, bottomPadding);
      paddingAdjusted = true;
    } else if (paddingAdjusted
      && approvalState != approvalState2
      && approvalState != state) {
      resetListPadding();
    }

    // Rebinds every row after a state change.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void enableRefresh() {
    emptySwipe.setEnabled(true);
    swipeContainer.setEnabled(true);
  }

  @Override
  public void showRefreshFailed() {
    showError(R.string.schedule_refresh_failed);
  }

  @Override
  public void stopRefreshing() {
    emptySwipe.setRefreshing(false);
    swipeContainer.setRefreshing(false);
  }

  @Override
  public void showRefreshSuccess() {
    showSuccess(R.string.schedule_refresh_success);
  }

  @Override
  public void setEmptyText(int emptyResId) {
    emptyText.setText(emptyResId);
  }

  @Override
  public void showVisits(List<ScheduleItem> items) {
    adapter.items.clear();
    adapter.items.addAll(items);
    adapter.notifyDataSetChanged();
    // An empty result shows the empty swipe layout instead of the list, so the empty text sits
    // inside a refreshable layout.
    if (items.size() == 0) {
      swipeContainer.setVisibility(View.GONE);
      emptySwipe.setVisibility(View.VISIBLE);
    } else {
      emptySwipe.setVisibility(View.GONE);
      swipeContainer.setVisibility(View.VISIBLE);
      if (shouldPushVisits()) {
        presenter.showItems(items);
      }
    }
    // visits holds the caller's list itself, while the adapter keeps its own items list filled
    // with the same elements.
    visits = items;
  }

  @Override
  public void setTitleRes(int titleResId) {
    titleBar.setTitle(titleResId);
    showTitleBar();
  }

  @Override
  public void showLoading() {
    loadingBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    loadingBar.setVisibility(View.GONE);
  }

  @Override
  public void scrollToPosition(int position) {
    // Offset 0 places the chosen item at the top edge of the list.
    layoutManager.scrollToPositionWithOffset(position, 0);
  }

  @Override
  public void showMissingPassword() {
    showError(R.string.missing_password);
  }

  @Override
  public void showInvalidCredentials() {
    // With federated sign-in the message names an invalid username, otherwise an invalid password.
    showError(((AppComponent) TESApp.appComponent).getApplicationSettings().isFederatedAuth() ? R.string.inactivity_invalid_username : R.string.inactivity_invalid_password);
  }

  @Override
  public void setTitleText(String titleText) {
    titleBar.setTitle(titleText);
    showTitleBar();
  }

  @Override
  public void showCannotOpen() {
    showInfo(R.string.cant_open_this);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Removes the extra padding on pause; when the view comes back, the next ongoing state adds it
    // again because paddingAdjusted is now false.
    if (paddingAdjusted) {
      resetListPadding();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  public final void showTitleBar() {
    titleBar.setVisibility(View.VISIBLE);
    ((ViewGroup.MarginLayoutParams) swipeContainer.getLayoutParams()).topMargin =
        (int) getResources().getDimension(R.dimen.bar_height);
  }

  @Override
  public void dismissSigningDialog() {
    NoteDialog dialog = signingDialog;
    // Does nothing when no dialog is open; clearing the field lets the next call skip the
    // dismissal.
    if (dialog != null) {
      dialog.dialog.dismiss();
      signingDialog = null;
    }
  }
}
