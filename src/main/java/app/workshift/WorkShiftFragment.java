/*
 * Shows the work shift screen: start and stop buttons, the start and elapsed time of an ongoing
 * shift, and a list of earlier shifts. It acts as the passive view for a SwitchView presenter
 * obtained in injectComponent. Button clicks go straight to that presenter, which calls back the
 * enable, disable, show and hide methods here. setUpDependencies must have bound the views before
 * the presenter calls any of them.
 */
package app.workshift;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.util.AppUtils;

import java.util.Date;
import java.util.List;

import app.di.component.AppComponent;
import app.core2.Marker;
import app.ui.base2.BasePresenterFragment;
import app.alarm.presenter.SwitchView;
import app.alarm.view.WorkShiftView;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.WorkShift;

public class WorkShiftFragment extends BasePresenterFragment<SwitchView, WorkShiftView>
        implements WorkShiftView {

    public TextView startButton;
    public TextView stopButton;

    public TextView startTimeText;
    public TextView ongoingTimeText;
    public WorkShiftListAdapter shiftAdapter;

    /**
     * Looks up every view in the inflated layout and builds the list adapter on the application
     * context rather than the activity.
     */
    @Override public void setUpDependencies(View view, Bundle savedInstanceState) {
        startButton = view.findViewById(R.id.start);
        stopButton = view.findViewById(R.id.stop);
        startTimeText = view.findViewById(R.id.start_time_text);
        ongoingTimeText = view.findViewById(R.id.ongoing_time_text);
        ((ListView) view.findViewById(R.id.timestamping_list))
                .setAdapter(shiftAdapter
                        = new WorkShiftListAdapter(getActivity().getApplicationContext()));
        // The start button calls onDisabled and the stop button calls onEnabled; in
        // WorkShiftPresenter these start and stop a shift respectively.
        startButton.setOnClickListener(v -> presenter.onDisabled());
        stopButton.setOnClickListener(v -> presenter.onEnabled());
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_workshift;
    }

    /**
     * The marker must be a FeatureComponent, or the cast throws ClassCastException. The base
     * fields are filled from the app component's providers, and the presenter comes from
     * statusPresenter.
     */
    @Override public void injectComponent(Marker marker) {
        AppComponent.SubComponent.FeatureComponent component
                = (AppComponent.SubComponent.FeatureComponent) marker;
        navigator = component.subComponent.appComponent().preferences.get();
        messenger = component.subComponent.appComponent().toastHelperProvider.get();
        preferences = component.subComponent.appComponent().modulePermissions.get();
        screenTracker = component.subComponent.appComponent().analytics.get();
        presenter = component.statusPresenter.get();
    }

    @Override public void enableStopButton() {
        stopButton.setClickable(true);
        stopButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_stop_timer, 0, 0);
    }

    /**
     * The clickable state and the icon change together, so a disabled button both ignores taps and
     * shows the disabled timer icon.
     */
    @Override public void disableStartButton() {
        startButton.setClickable(false);
        startButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_disabled, 0, 0);
    }

    @Override public void enableStartButton() {
        startButton.setClickable(true);
        startButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_start_timer, 0, 0);
    }

    @Override public void disableStopButton() {
        stopButton.setClickable(false);
        stopButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_disabled, 0, 0);
    }

    @Override public String getScreenName() {
        return "Work Shift";
    }

    /**
     * Both texts become visible; e.g. hours 3 and minutes 0 fill the h_min string with 3 and 0.
     */
    @Override public void showOngoingTime(Date startDate, int hours, int minutes) {
        startTimeText.setVisibility(View.VISIBLE);
        ongoingTimeText.setVisibility(View.VISIBLE);
        startTimeText.setText(getString(R.string.started, AppUtils.formatDateTime(startDate)));
        ongoingTimeText.setText(getString(R.string.h_min, hours, minutes));
    }

    /**
     * INVISIBLE rather than GONE keeps their space in the layout, so the surrounding views do not
     * move.
     */
    @Override public void hideOngoingTime() {
        startTimeText.setVisibility(View.INVISIBLE);
        ongoingTimeText.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the whole list content each time the presenter delivers a new list.
     */
    @Override public void showWorkShifts(List<WorkShift> workShifts) {
        shiftAdapter.clear();
        shiftAdapter.addAll(workShifts);
    }
}
