/*
 * Screen that shows the alarm log. setUpDependencies wires two swipe-refresh layouts, one over the
 * list and one over the empty view, and both call setLoading(true) on the presenter. It also
 * builds the adapter and a progress dialog that can be cancelled. The presenter pushes lists
 * through showAlarmLogs and ends each load with hideLoading, plus showListUpdated or
 * showLoadError. Dependencies come from the feature component in injectComponent, which must run
 * before any refresh fires, because the handlers use presenter.
 */
package o.a.b.o.f.alarmlog;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.di.component.AppComponent;
import app.core2.Marker;
import app.client.core.mvp.presenter.AlarmLogPresenterContract;
import app.client.core.mvp.view.AlarmLogViewContract;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.AlarmLogEntry;

public class AlarmLogFragment extends BasePresenterFragment<AlarmLogPresenterContract, AlarmLogViewContract> implements AlarmLogViewContract {
    public AlarmLogAdapter adapter;
    public SwipeRefreshLayout emptyRefreshLayout;
    public ProgressDialog progressDialog;
    public SwipeRefreshLayout refreshLayout;

    public AlarmLogFragment() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public String getScreenName() {
        return "AlarmLogFragment";
    }

    @Override
    public void onViewBound() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_log;
    }

    @Override
    public void setUpDependencies(View view, Bundle bundle) {
        this.emptyRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.empty_swipe);
        // Passing true means a successful load started from the empty view also shows the
        // list-updated message.
        this.emptyRefreshLayout.setOnRefreshListener(() -> ((AlarmLogPresenterContract) this.presenter).setLoading(true));
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setCanceledOnTouchOutside(false);
        // Touches outside cannot cancel the dialog, so only a back press does, and that pops this
        // screen off the back stack.
        this.progressDialog.setOnCancelListener(new BackStackCancelListener(this));
        this.progressDialog.setMessage(getString(R.string.updating_alarm_log));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_alarmLog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new AlarmLogAdapter(getActivity());
        recyclerView.setAdapter(this.adapter);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        this.refreshLayout.setOnRefreshListener(() -> ((AlarmLogPresenterContract) this.presenter).setLoading(true));
        this.refreshLayout.setClickable(false);
        // Show the empty view only while the list has no entries
        this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only onChanged is handled, and notifyDataSetChanged triggers it; item-range
                // notifications would not toggle the empty view.
                if (AlarmLogFragment.this.adapter.getItemCount() == 0) {
                    AlarmLogFragment.this.emptyRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    AlarmLogFragment.this.emptyRefreshLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void injectComponent(Marker marker) {
        AppComponent.SubComponent.FeatureComponent featureComponent = (AppComponent.SubComponent.FeatureComponent) marker;
        this.navigator = featureComponent.subComponent.appComponent().preferences.get();
        this.messenger = featureComponent.subComponent.appComponent().toastHelperProvider.get();
        this.preferences = featureComponent.subComponent.appComponent().modulePermissions.get();
        this.screenTracker = featureComponent.subComponent.appComponent().analytics.get();
        this.presenter = featureComponent.noticePresenter.get();
        featureComponent.subComponent.appComponent().userRepository.get();
    }

    @Override
    public void showLoadError() {
        showError(R.string.list_update_error);
    }

    @Override
    public void hideLoading() {
        // Both spinners are stopped because either layout may have started the refresh. The
        // progress dialog is dismissed only when it is showing.
        this.emptyRefreshLayout.setRefreshing(false);
        this.refreshLayout.setRefreshing(false);
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void showListUpdated() {
        showSuccess(R.string.list_updated);
    }

    @Override
    public void showAlarmLogs(List<AlarmLogEntry> list) {
        // The adapter is notified twice: first with no list, which shows the empty view, then with
        // the new list, which hides it again if the list has entries.
        this.adapter.alarmLogs = null;
        this.adapter.notifyDataSetChanged();
        this.adapter.alarmLogs = list;
        this.adapter.notifyDataSetChanged();
    }
}
