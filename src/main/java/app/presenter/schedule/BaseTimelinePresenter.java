/*
 * Drives a schedule timeline screen together with the visit approval and signing flow shown on it.
 * attachView stores the view, shows loading, marks the coming load as the first one and calls the
 * subclass's loadTimeline. A SigningSubscriber keeps that load's handle. On completion or error it
 * stops the refresh indicators, then either resumes signing after the first load or reports
 * success or failure. User actions from the view (approve, cancel, password entry, item taps) go
 * to the ApprovalManager in signing, and each resulting state is pushed back through
 * view.showApprovalState.
 */
package app.presenter.schedule;

import android.text.TextUtils;

import g.a.c_2;
import g.a.x.b_2;

import app.alarm.presenter.ItemListView;
import app.alarm.view.BaseView;
import app.alarm.view.SettingsView;
import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.data.StreamProvider;
import app.domain.lock.VisitStarter;
import app.model.lockitem.ScheduleItem;
import app.util.AppUtils;
import ui.navigation.Navigator;

import java.util.Date;
import java.util.List;
import timber.log.Timber;

public abstract class BaseTimelinePresenter<T extends SettingsView> implements ItemListView<T> {
   public Navigator visitActions;
   public VisitStarter navigator;
   public StreamProvider settings;
   public ModulePermissions permissions;
   public FeatureManager repository;
   public ApprovalManager signing;
   public SettingsView view;
   public b_2 subscription;
   public TimelineLoader loader;
   /**
    * Set by attachView before loading, so handleCompletion can treat the first load after
    * attaching differently; it clears the flag afterwards.
    */
   public boolean pendingRefresh;
   public b_2 refreshSubscription;

   public BaseTimelinePresenter(TimelineLoader router, VisitStarter navigator, Navigator visitActions, ModulePermissions session, StreamProvider settings, ApprovalManager signing, FeatureManager repository) {
      this.loader = router;
      this.navigator = navigator;
      this.visitActions = visitActions;
      this.permissions = session;
      this.settings = settings;
      this.signing = signing;
      this.repository = repository;
   }

   @Override
   public void showItems(List<ScheduleItem> items) {
      if(view == null) {
         return;
      }

      Date minDate = null;
      int pos = 0;

      // Picks the active item with the earliest start time. Because the test is compareTo < 1, a
      // later item with the same start wins: active items at index 1 and 3 that both start at
      // 08:00 give pos 3. With no active item, pos stays 0.
      for(int i = 0; i < items.size(); ++i) {
         ScheduleItem item = items.get(i);
         // && binds tighter than ||, so a planned item is always active. Any other item must be
         // not done and either started and not cancelled, or an Activity whose start plus
         // durationMinutes is not yet before now.
         boolean active = item.planned || !item.done && (item.started && !item.cancelled || item.type.equals(ScheduleItem.ItemType.Activity) && !(new Date()).after(AppUtils.addMinutes(item.startTime, item.durationMinutes)));
         if(active && (minDate == null || item.startTime.compareTo(minDate) < 1)) {
            minDate = item.startTime;
            pos = i;
         }
      }

      view.scrollToPosition(pos);
   }

   @Override
   public void setRefreshing(boolean refresh) {
      // The fragment calls this with its approve_mode argument; false leaves the approval state
      // untouched.
      if(refresh) {
         signing.startApproval();
         view.showApprovalState(signing.getState());
      }

   }

   public abstract void resumeSigning();

   @Override
   public void onStart() {
      view = null;
   }

   @Override
   public boolean isItemSelectable(ScheduleItem item) {
      if(item.visible) {
         if(item.type == ScheduleItem.ItemType.Visit) {
            navigator.startVisit(item.id, false, null);
         } else {
            visitActions.openPersonnelActivity(item.id);
         }
      } else {
         view.showCannotOpen();
      }

      // Always returns false; the tap is handled here by opening the visit or the activity, or by
      // telling the view it cannot be opened.
      return false;
   }

   public abstract void loadTimeline();

  @Override
  public void showEmpty() {
    this.loadTimeline();
  }

   @Override
   public void cancel() {
      signing.cancel();
      view.showApprovalState(signing.getState());
   }

   @Override
   public void onStop() {
      view.stopRefreshing();
      subscription.b();
      refreshSubscription.b();
      if(signing.canApprove() && signing.getState() == ApprovalManager.ApprovalState.SIGNING_ONGOING) {
         signing.startApproval();
      }

   }

   @Override
   public void showTitle(String title) {
      // The title is the password typed into the signing dialog; null or empty goes straight to
      // the missing-password message without asking signing.
      if(!TextUtils.isEmpty(title)) {
         if(signing.approveVisitsFor(title)) {
            view.showApprovalState(signing.getState());
            view.dismissSigningDialog();
            view.showApprovingVisits();
         } else {
            view.showInvalidCredentials();
         }
      } else {
         view.showMissingPassword();
      }

   }

   public class SigningSubscriber implements c_2 {
      @Override
      public void onSubscribe(b_2 d) {
         // A previous handle is passed through b() before it is replaced, so the field holds only
         // the latest load's handle.
         if(BaseTimelinePresenter.this.subscription != null) {
            BaseTimelinePresenter.this.subscription.b();
         }

        BaseTimelinePresenter.this.subscription = d;
      }

      @Override
      public void onError(Throwable e) {
         Timber.w(e);
         if(this.handleCompletion()) {
           BaseTimelinePresenter.this.view.showRefreshFailed();
         }

      }

      @Override
      public void onComplete() {
         if(this.handleCompletion()) {
           BaseTimelinePresenter.this.view.showRefreshSuccess();
         }

      }

      // Returns false when no view is attached or when this was the first load after attaching.
      public final boolean handleCompletion() {
         if(BaseTimelinePresenter.this.view == null) {
            return false;
         } else {
           BaseTimelinePresenter.this.view.stopRefreshing();
          BaseTimelinePresenter.this.view.hideLoading();
            boolean justComplete = true;
            // The first completion after attachView calls resumeSigning instead of letting the
            // caller show a success or error message.
            if(BaseTimelinePresenter.this.pendingRefresh) {
              BaseTimelinePresenter.this.resumeSigning();
              BaseTimelinePresenter.this.pendingRefresh = false;
               justComplete = false;
            }

            return justComplete;
         }
      }
   }

   @Override
   public ApprovalManager.ApprovalState getAdapter() {
      return signing.getState();
   }

   @Override
   public void attachView(T view1) {
      this.view = (SettingsView) view1;
      view.showLoading();
      // Set before loadTimeline so that the completion of this load is recognised as the first
      // one.
      pendingRefresh = true;
      loadTimeline();
   }

  @Override
  public void refresh() {
    signing.advanceApproval();
    view.showApprovalState(signing.getState());
  }

  @Override
  public boolean isValidQuery(String title) {
    return signing.isSelected(title);
  }

  @Override
  public boolean isDuplicate(String password) {
    return signing.toggleSelected(password);
  }

   @Override
   public void detachView() {
     reloadVisits();
   }

   public abstract void reloadVisits();

}
