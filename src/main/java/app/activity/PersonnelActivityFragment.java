/*
 * Screen for one personnel activity: it finds its widgets, forwards taps to the presenter, and
 * redraws itself when the presenter calls back through DateFilterView. The presenter is obtained
 * in injectComponent. onViewCreated passes the ACT_ID argument to presenter.showError, which loads
 * the activity and decides which buttons and times appear. showStopButton swaps the start button's
 * click handler, so the same widget first records a start date and then an end date, both taken
 * from the current clock.
 */
package app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util.m_2;

import java.util.Date;

import app.alarm.presenter.DateRangeView;
import app.alarm.view.DateFilterView;
import app.core2.Marker;
import app.bluetooth.VibrationHelper;
import app.di.component.AppComponent;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.views.TitleBar;

public class PersonnelActivityFragment extends BasePresenterFragment<DateRangeView, DateFilterView> implements DateFilterView {

    public TitleBar titleBar;
    public TextView selectActivityView;
    public TextView descriptionView;
    public View descriptionBox;
    public View buttonBar;
    public Button startButton;
    public TextView timeStartedView;
    public TextView timeStoppedView;
    public TextView timeColonView;
    public ApplicationSettings applicationSettings;

    @Override
    public void setUpDependencies(View view, Bundle savedInstanceState) {
        titleBar = view.findViewById(R.id.titlebar);
        selectActivityView = view.findViewById(R.id.select_activity);
        // Tapping the activity name asks the presenter to open the chooser. clearDates only opens
        // it while the activity has no registered PersonnelActivity and has not started, so later
        // taps do nothing.
        selectActivityView.setOnClickListener(view1 -> presenter.clearDates());
        descriptionBox = view.findViewById(R.id.description_box);
        descriptionView = view.findViewById(R.id.description);
        timeStartedView = view.findViewById(R.id.time_started);
        timeStoppedView = view.findViewById(R.id.time_stopped);
        timeColonView = view.findViewById(R.id.time_colon);
        buttonBar = view.findViewById(R.id.button_bar);
        startButton = view.findViewById(R.id.start_activity);
        // This is the initial handler, which stores now as the start. showStopButton replaces it
        // once the presenter accepts the start.
        startButton.setOnClickListener(view1 -> presenter.setStartDate(new Date()));
    }

    @Override
    public String getScreenName() {
        return "Personnel Activity";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personnel_activity;
    }

    @Override
    public void injectComponent(Marker component) {
        // The presenter comes from the feature component's personnelActivityPresenter provider.
        // The component passed in must be that FeatureComponent type, or the cast throws
        // ClassCastException.
        presenter = ((AppComponent.SubComponent.FeatureComponent)component).personnelActivityPresenter.get();
    }

    @Override
    public void showStopButton() {
        startButton.setBackgroundResource(R.drawable.selector_stop_visit);
        // Replacing the start listener means a later tap stores now as the end date. That path
        // also closes the screen through the presenter.
        startButton.setOnClickListener(view -> presenter.setEndDate(new Date()));
    }

    @Override
    public void showOngoing() {
        titleBar.setOngoing(true);
    }

    @Override
    public void showDescription(String description) {
        descriptionBox.setVisibility(View.VISIBLE);
        descriptionView.setText(description);
    }

    @Override
    public void hideOngoing() {
        titleBar.setOngoing(false);
    }

    @Override
    public void hideButtons() {
        // hideButtons and hideAllButtons hide the same two views. The presenter calls this one
        // when the department lacks the ActionReg module, and hideAllButtons for a stopped
        // activity.
        startButton.setVisibility(View.GONE);
        buttonBar.setVisibility(View.GONE);
    }

    @Override
    public void hideAllButtons() {
        buttonBar.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
    }

    @Override
    public void showChooseActivityError() {
        showWarning(R.string.must_choose_activity);
    }

    @Override
    public void closeScreen() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void showTimes(Date startDate, Date endDate) {
        // Settings are fetched from the app component on every call. When getShowVisitTime is
        // false, neither the start nor the end time is shown.
        applicationSettings = ((AppComponent)TESApp.appComponent).getApplicationSettings();
        if (applicationSettings.getShowVisitTime()) {
            showTimeStarted(startDate);
            // showTimeStarted hides the stopped view, so the end text must be set and made visible
            // after that call, not before.
            timeStoppedView.setText(m_2.u(endDate));
            timeStoppedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTimeStarted(Date startDate) {
        timeStoppedView.setVisibility(View.GONE);
        timeStartedView.setText(m_2.u(startDate));
        timeStartedView.setVisibility(View.VISIBLE);
        timeColonView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTimeStopped(Date stopDate) {
        timeStoppedView.setText(m_2.u(stopDate));
        timeStoppedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments the id is null, and that null is handed on to the presenter's lookup.
        String personnelActivityId = getArguments() == null ? null : getArguments().getString("ACT_ID");
        presenter.showError(personnelActivityId);
    }

    @Override
    public void onTimeStopped() {
        VibrationHelper.vibratePattern(getActivity(), VibrationHelper.CLICK_PATTERN);
        showSuccess(R.string.time_stopped);
    }

    @Override
    public void onTimeStarted() {
        // Starting gives a single 100 ms vibration, while stopping uses CLICK_PATTERN, so the two
        // events feel different.
        VibrationHelper.vibrateDuration(getActivity(), 100L);
        showSuccess(R.string.time_started);
    }

    @Override
    public void setSelectedActivity(String activity) {
        selectActivityView.setText(activity);
    }
}
