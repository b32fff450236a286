/*
 * Fragment holding two alarm history lists, each with its own empty view. The presenter fills them
 * through showAlarms: completed alarms in the main list and rejected ones in the busy list. Only
 * main-list rows react to taps, opening an AlarmHistoryDialog for the tapped alarm.
 */
package app.alarm.history;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import app.ui.base.BaseActivity;
import app.di.component.AppComponent;
import app.core2.Marker;
import app.client.main.mvp.presenter.BasePresenter;
import app.alarm.view.AlarmListView;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Alarm;

public class AlarmHistoryListFragment extends BasePresenterFragment<BasePresenter<AlarmListView>, AlarmListView> implements AlarmListView {
    public ListView alarmListView;
    public ListView busyAlarmListView;
    public AlarmHistoryAdapter alarmAdapter;
    public AlarmHistoryAdapter busyAlarmAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_history;
    }

    @Override
    public void setUpDependencies(View view, Bundle savedInstanceState) {
        this.alarmListView = (ListView) view.findViewById(R.id.list);
        this.alarmListView.setEmptyView(view.findViewById(R.id.emptyview));

        this.busyAlarmListView = (ListView) view.findViewById(R.id.busy_list);
        this.busyAlarmListView.setEmptyView(view.findViewById(R.id.empty));

        this.alarmAdapter = new AlarmHistoryAdapter(getActivity());
        this.alarmListView.setAdapter(this.alarmAdapter);
        // The tapped item is read back from the adapter by position, so it is the alarm shown in
        // that row when the tap happens.
        this.alarmListView.setOnItemClickListener((parent, view1, position, id) ->
                showAlarmHistory(getActivity(),
                        (Alarm) AlarmHistoryListFragment.this.alarmAdapter.getItem(position)));

        // The busy list gets no click listener, so rejected alarms have no detail dialog.
        this.busyAlarmAdapter = new AlarmHistoryAdapter(getActivity());
        this.busyAlarmListView.setAdapter(this.busyAlarmAdapter);
    }

    @Override
    public void injectComponent(Marker component) {
        // The component must be a FeatureComponent, or this cast throws. The presenter comes from
        // that component's alarm history provider.
        AppComponent.SubComponent.FeatureComponent featureComponent = (AppComponent.SubComponent.FeatureComponent) component;
        this.navigator = featureComponent.subComponent.appComponent().preferences.get();
        this.messenger = featureComponent.subComponent.appComponent().toastHelperProvider.get();
        this.preferences = featureComponent.subComponent.appComponent().modulePermissions.get();
        this.screenTracker = featureComponent.subComponent.appComponent().analytics.get();
        this.presenter = (BasePresenter) featureComponent.alarmHistoryPresenterProvider.get();
    }

    @Override
    public String getScreenName() {
        return "Alarm History";
    }

    /**
     * The host activity must be a BaseActivity; any other activity throws ClassCastException here.
     */
    public final void showAlarmHistory(Activity activity, Alarm alarm) {
        AlarmHistoryDialog dialog = new AlarmHistoryDialog((BaseActivity) activity, alarm);
        dialog.show2();
    }

    @Override
    public void showAlarms(List<Alarm> alarms, List<Alarm> busyAlarms) {
        // Each call replaces both lists' contents instead of adding to them. Empty lists leave the
        // empty views showing.
        this.alarmAdapter.clear();
        this.alarmAdapter.addAll(alarms);

        this.busyAlarmAdapter.clear();
        this.busyAlarmAdapter.addAll(busyAlarms);
    }
}
