/*
 * Screen for one LSS work shift: a list header with start and stop controls and their times, the
 * shift list drawn by LssShiftAdapter, a footer add button and a bottom bar with a finish button.
 * setUpDependencies inflates the header and footer and routes each click to the presenter,
 * injectComponent supplies that presenter, and onViewBound passes it the shift id and auto
 * start/stop flag from the arguments. From then on the presenter drives the screen through the
 * LssShiftView callbacks below. Values reported through ValueListener are forwarded to the
 * presenter, and the fragment is registered with the event bus from onResume and unregistered in
 * onDestroyView.
 */
package app.ui.lss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.di.component.AppComponent;
import app.core2.Marker;
import app.ui.base2.ValueListener;
import app.ui.base2.BaseLocationFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.LssActivity;
import se.dravavia.utforarapp.data.models.LssShift;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.realm.LssWorkShift;
import se.dravavia.utforarapp.views.TitleBar;

import app.alarm.presenter.ShiftView;
import app.alarm.view.LssShiftView;

public class LssWorkShiftFragment extends BaseLocationFragment<ShiftView, LssShiftView> implements
    LssShiftView, ValueListener {

    public ListView listView;

    public LssShiftAdapter adapter;

    public Button addButton;

    public Button finishButton;

    public TitleBar titleBar;

    public TextView startTime;
    public TextView startTimeLabel;

    public TextView stopTime;
    public TextView stopTimeLabel;

    public View startStopTimeContainer;

    public View startStopContainer;

    public View addHeader;
    public View buttonBar;

    public TextView startView;
    public TextView stopView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lss_workshift;
    }

    @Override
    public void setUpDependencies(View view, Bundle savedInstanceState) {
        listView = (ListView) view.findViewById(R.id.list);


        // Inflated against the ListView with attachToRoot false so they get list layout params;
        // addHeaderView and addFooterView attach them.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_lss_workshift_header, listView, false);
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_lss_workshift_footer, listView, false);

        // Passing false for isSelectable keeps header and footer from acting as list items. Both
        // are added before setAdapter, as older Android versions require.
        listView.addHeaderView(header, null, false);
        listView.addFooterView(footer, null, false);

        adapter = new LssShiftAdapter(getActivity());
        listView.setAdapter(adapter);

        // Position 0 is the header view
        listView.setOnItemClickListener((parent, v, position, id) -> {
            // The first shift arrives at position 1 and maps to adapter index 0; clicks on the
            // header are skipped.
            if (position > 0) {
                LssShift shift = adapter.getItem(position - 1);
                presenter.setShiftEditable(shift, false);
            }
        });

        titleBar = (TitleBar) view.findViewById(R.id.titlebar);

        // Tapping the title bar calls presenter.showEmptyState.
        titleBar.setOnClickListener(view1 -> presenter.showEmptyState());

        startStopTimeContainer = header.findViewById(R.id.start_stop_time_container);

        startTime = (TextView) header.findViewById(R.id.start_time);
        startTimeLabel = (TextView) header.findViewById(R.id.start_time_label);

        stopTime = (TextView) header.findViewById(R.id.stop_time);
        stopTimeLabel = (TextView) header.findViewById(R.id.stop_time_label);

        startView = (TextView) header.findViewById(R.id.start);

        stopView = (TextView) header.findViewById(R.id.stop);

        // The start and stop header controls call presenter.hideLoading and presenter.showLoading
        // respectively.
        startView.setOnClickListener(view1 -> presenter.hideLoading());

        stopView.setOnClickListener(view1 -> presenter.showLoading());
        // Stop stays disabled until enableStop is called (setting the listener made it clickable).
        stopView.setClickable(false);

        startStopContainer = header.findViewById(R.id.start_stop_container);

        addHeader = header.findViewById(R.id.add_header);

        addButton = (Button) footer.findViewById(R.id.add);
        // The footer add button calls presenter.showOvertime, and the finish button below calls
        // presenter.showEmptyShift.
        addButton.setOnClickListener(view1 -> presenter.showOvertime());

        buttonBar = view.findViewById(R.id.button_bar);

        finishButton = (Button) view.findViewById(R.id.finish_shift);
        finishButton.setOnClickListener(view1 -> presenter.showEmptyShift());
    }

    @Override
    public void onViewBound() {
        Bundle args = getArguments();
        // Arguments must be present; auto_start_stop defaults to false when absent.
        presenter.setSaveEnabled(args.getString("shift_id"), args.getBoolean("auto_start_stop", false));
        // Removing the flag makes a later onViewBound on this fragment read false, so the
        // automatic start or stop is not repeated.
        getArguments().remove("auto_start_stop");
    }

    @Override
    public void injectComponent(Marker marker) {
        AppComponent.SubComponent.FeatureComponent appComponent = (AppComponent.SubComponent.FeatureComponent) marker;
        // The marker must be a FeatureComponent or the cast throws; the presenter field is the one
        // used by every click handler above.
        presenter = appComponent.personListPresenter.get();
    }

    @Override
    public void enableStop() {
        // Clickability and the top compound drawable change together (left, top, right, bottom
        // order), so the icon shows whether stop is active.
        stopView.setClickable(true);
        stopView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_stop_timer, 0, 0);
    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void setReadOnly() {
        // Does nothing if called before setUpDependencies has created the adapter.
        // notifyDataSetChanged rebinds the rows so their edit icons are hidden.
        if (adapter != null) {
            adapter.readOnly = true;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideStartStopContainer() {
        startStopContainer.setVisibility(View.GONE);
    }

    @Override
    public void showOverlapError() {
        showError(R.string.shift_overlap);
    }

    @Override
    public void disableStop() {
        stopView.setClickable(false);
        stopView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_disabled, 0, 0);
    }

    @Override
    public void showFinished() {
        showSuccess(R.string.done);
        // Assumes the host is an LssActivity; its finishWhenDone flag decides between closing the
        // activity and popping this screen off the back stack.
        LssActivity activity = (LssActivity) getActivity();
        if (activity.finishWhenDone) {
            activity.finish();
        } else {
            activity.getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void showOngoing() {
        titleBar.setOngoing(true);
    }

    @Override
    public void showTimeStarted() {
        showSuccess(R.string.time_started);
    }

    @Override
    public void hideOngoing() {
        titleBar.setOngoing(false);
    }

    @Override
    public String getScreenName() {
        return "LSS Work Shift";
    }

    @Override
    public void showAlreadyStopped() {
        showWarning(R.string.time_already_stopped);
    }

    @Override
    public void disableStart() {
        startView.setClickable(false);
        startView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_disabled, 0, 0);
    }

    @Override
    public void showButtonBar() {
        buttonBar.setVisibility(View.VISIBLE);
        finishButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCannotStopBeforeStart() {
        showError(R.string.cannot_stop_before_start);
    }

    @Override
    public void showWrongTag() {
        showError(R.string.rfid_person_wrong_tag);
    }

    @Override
    public void onValueChanged(String value) {
        // The changed value is passed on as an error message; onValueCleared ignores its value.
        presenter.showError(value);
    }

    @Override
    public void onValueCleared(String value) {

    }

    @Override
    public void showStartTime(Date time) {
        startStopTimeContainer.setVisibility(View.VISIBLE);
        startTimeLabel.setVisibility(View.VISIBLE);
        startTime.setVisibility(View.VISIBLE);

        // The start time uses the same weekday-and-time pattern as the shift rows. Only this
        // method reveals the shared start/stop container, so stop times set by showStopTime are
        // seen only after a start time is shown.
        startTime.setText(new SimpleDateFormat("EEE HH:mm", getActivity().getResources().getConfiguration().locale).format(time));
    }

    @Override
    public void showStopTime(Date time) {
        stopTime.setVisibility(View.VISIBLE);
        stopTimeLabel.setVisibility(View.VISIBLE);

        stopTime.setText(new SimpleDateFormat("EEE HH:mm", getActivity().getResources().getConfiguration().locale).format(time));
    }

    @Override
    public void showShifts(List<LssShift> shiftList) {
        addHeader.setVisibility(View.VISIBLE);
        // Clearing before adding replaces the whole list rather than appending to it.
        adapter.clear();
        adapter.addAll(shiftList);
    }

    @Override
    public void showStopped() {
        showSuccess(R.string.time_stopped);
    }

    @Override
    public void showDeleteNotPossible() {
        showError(R.string.workshift_delete_not_possible);
    }

    @Override
    public void showEditDialog(final LssWorkShift workShift, final LssShift shift, final List<Parameter> types, boolean addMode) {
        // messenger is handed to the dialog so it can report its own validation errors. Saves are
        // forwarded with addMode; a remove in add mode is ignored, otherwise the shift goes to
        // presenter.showShift.
        ShiftEditDialog dialog = new ShiftEditDialog(getActivity(), workShift, messenger, shift, types, new ShiftEditDialog.EditListener() {

            @Override
            public void onSave(LssShift shift, String type, String typeName, Date newFrom, Date newTo) {
                presenter.saveShift(shift, type, typeName, newFrom, newTo, addMode);
            }

            @Override
            public void onRemove(LssShift shift) {
                if (!addMode) {
                    presenter.showShift(shift);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showAddButton() {
        addButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusHelper.register(this);
    }

    @Override
    public void hideButtonBar() {
        buttonBar.setVisibility(View.GONE);
        finishButton.setVisibility(View.GONE);
    }
}
