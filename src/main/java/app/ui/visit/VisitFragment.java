/*
 * Shows a visit for the TaskView presenter and turns taps into presenter calls, while the
 * presenter updates the screen back through the VisitView setters and dialog methods. When the
 * view is created, it passes the "visit_id" argument to presenter.showError, and the dialogs it
 * opens report back through callbacks that also call the presenter. The saveRequested flag records
 * whether save or approve was tapped, and onDetach hands its negation to presenter.setBusy.
 */
package app.ui.visit;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import app.alarm.presenter.TaskView;
import app.alarm.view.VisitView;
import app.core2.Marker;
import app.di.component.AppComponent;
import app.di.component.AppComponent.SubComponent.FeatureComponent;
import app.ui.base.BaseActivity;
import app.ui.base2.BaseLocationFragment;
import app.ui.dialog.DialogBuilder;
import app.ui.lss.NoteDialog;
import app.util.AppUtils;
import app.visit.edit.ActionEditDialog;
import app.visit.edit.ValueEditDialog;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Visit;
import se.dravavia.utforarapp.views.TitleBar;

/**
 * Shows the selected visit and its actions, and lets the user change the visit's times,
 * exception and status.
 */

public class VisitFragment extends BaseLocationFragment<TaskView, VisitView> implements VisitView {

    public TextView timeStartedView;
    public TextView timeStoppedView;
    public Button approveButton;
    public ListView listView;
    public Button addButton;
    public Button saveButton;
    public TextView visitNameView;
    public TextView exceptionView;
    public View startStopTimeView;
    public ActionListAdapter adapter;
    public NoteDialog signDialog;
    public TitleBar titleBar;
    public View rootView;
    /**
     * Never reset in this fragment, so once set it stays true for the fragment's lifetime.
     */
    public boolean saveRequested;

    @Override
    public String getScreenName() {
        return "Visit";
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_fragment_visit;
    }

    @Override
    public void setUpDependencies(final View view, final Bundle savedInstanceState) {
        rootView = view;
        titleBar = rootView.findViewById(R.id.titlebar);
        visitNameView = rootView.findViewById(R.id.visit_name);
        // Every click handler set in this method forwards to the presenter or opens the exception
        // dialog; only save and approve also change state first, by setting saveRequested.
        visitNameView.setOnClickListener(v -> presenter.showReady());

        listView = view.findViewById(R.id.list);
        adapter = new ActionListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ActionItemClickListener());

        addButton = view.findViewById(R.id.add);
        addButton.setOnClickListener(v -> presenter.showWarning());

        titleBar = view.findViewById(R.id.titlebar);
        titleBar.setOnClickListener(v -> presenter.showEmptyState());

        timeStartedView = view.findViewById(R.id.time_started);
        timeStoppedView = view.findViewById(R.id.time_stopped);
        startStopTimeView = view.findViewById(R.id.start_stop_time);
        startStopTimeView.setOnClickListener(v -> presenter.showCompleted());

        exceptionView = view.findViewById(R.id.exception_name);
        exceptionView.setOnClickListener(v -> showExceptionDialog());

        saveButton = view.findViewById(R.id.save_visit);
        saveButton.setOnClickListener(v -> {
            // Set before the presenter call, so if that call leaves the screen, onDetach already
            // sees it.
            saveRequested = true;
            presenter.showDraft();
        });

        approveButton = view.findViewById(R.id.approve_visit);
        approveButton.setOnClickListener(v -> {
            saveRequested = true;
            presenter.showPending();
        });

    }

    @Override
    public void injectComponent(final Marker marker) {
        // The cast fails unless the marker is a FeatureComponent. Besides the shared services,
        // this takes visitEditPresenter as presenter and locationSettingsHelper as
        // locationChecker.
        final FeatureComponent featureComponent = (FeatureComponent) marker;
        screenTracker = featureComponent.subComponent.appComponent().analytics.get();
        messenger = featureComponent.subComponent.appComponent().toastHelperProvider.get();
        navigator = featureComponent.subComponent.appComponent().preferences.get();
        preferences = featureComponent.subComponent.appComponent().modulePermissions.get();
        presenter = featureComponent.visitEditPresenter.get();
        locationChecker = featureComponent.subComponent.locationSettingsHelper.get();
    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void setActions(List<Action> actions, boolean showSectionHeaders) {
        adapter.clear();
        adapter.addAll(actions);
        // The header flag is set before notifyDataSetChanged so the redraw already uses it, and
        // AppUtils.fitListViewHeight runs after the new rows are in place, as it does in
        // removeAction.
        adapter.showSectionHeaders = showSectionHeaders;
        adapter.notifyDataSetChanged();
        AppUtils.fitListViewHeight(listView);
    }

    @Override
    public void showChangeVisitTime(Visit visit) {
        // The range chosen in the dialog goes straight to presenter.setDateRange, and messenger
        // supplies the error toast shown when the start is after the end.
        new ChangeVisitTimeDialog(getActivity(), this.messenger, visit, (fromTime, toTime) -> presenter.setDateRange(fromTime, toTime))
                .show2();
    }

    @Override
    public void showApprovingProgress() {
        showInfo(R.string.approving_visits);
    }

    @Override
    public void setApproveVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        if (visible) {
            approveButton.setVisibility(View.VISIBLE);
        } else {
            approveButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSignVisits(NoteDialog.NoteCallback callback) {
        // Kept in signDialog so that dismissSignDialog can close it later; calling this again
        // replaces the stored reference.
        signDialog = new NoteDialog(getActivity(), callback, R.string.sign_visits);
        signDialog.show2();
    }

    @Override
    public void dismissSignDialog() {
        // Clearing the field makes a second call do nothing.
        if (null != signDialog) {
            signDialog.dialog.dismiss();
            signDialog = null;
        }
    }

    @Override
    public void setVisitName(String visitName) {
        visitNameView.setText(visitName);
        visitNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_list_item_edit, 0);
        // An empty or null name is drawn in normal weight and any other name in bold; the edit
        // icon sits at the right end either way.
        if (!TextUtils.isEmpty(visitName)) {
            visitNameView.setTypeface(null, Typeface.BOLD);
        } else {
            visitNameView.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void setExceptionName(String exception) {
        exceptionView.setText(exception);
    }

    @Override
    public void setExceptionVisible(boolean visible) {
        exceptionView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTimeStarted(Date startDate) {
        String humanReadable = AppUtils.formatDateTime(startDate);
        timeStartedView.setText(humanReadable);
    }

    @Override
    public void setTimeStopped(Date startDate) {
        String humanReadable = AppUtils.formatDateTime(startDate);
        timeStoppedView.setText(humanReadable);
    }

    @Override
    public void showMissingPassword() {
        showError(R.string.missing_password);
    }

    @Override
    public void showInactivityError() {
        // Federated-auth users unlock with a username, as in LockScreenDialog, so the error names
        // the username instead of the password.
        ApplicationSettings settings = ((AppComponent) TESApp.appComponent).getApplicationSettings();
        showError(settings.isFederatedAuth() ? R.string.inactivity_invalid_username : R.string.inactivity_invalid_password);
    }

    public final void showExceptionDialog() {
        DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitleResource(R.string.visit_exception);
        dialog.setMessageResource(R.string.visit_exception_reason);
        dialog.showCancelButton();
        // Besides cancel, the two answers go to presenter.showFailure for the canceled button and
        // to presenter.showBusy for the missed one.
        dialog.setSecondaryButton(R.string.canceled, v -> presenter.showFailure());
        dialog.setPrimaryButton(R.string.missed, v -> presenter.showBusy());
        dialog.show2();
    }

    @Override
    public void refreshList() {
        // Redraws the rows without changing the list or its height, unlike setActions and
        // removeAction.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Passes true when the fragment detaches without save or approve having been tapped.
        presenter.setBusy(!saveRequested);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Requires an arguments Bundle; a missing "visit_id" reaches the presenter as null.
        String visitId = arguments.getString("visit_id");
        presenter.showError(visitId);
    }

    @Override
    public void removeAction(Action action) {
        adapter.remove(action);
        adapter.notifyDataSetChanged();
        AppUtils.fitListViewHeight(listView);
    }

    @Override
    public void showCompleteAction(Action action, ActionEditDialog.ActionListener listener, boolean isRunning, boolean timeKnown) {
        // Both edit dialogs need a BaseActivity, so the hosting activity must be one, or the cast
        // throws ClassCastException.
        new ActionEditDialog((BaseActivity) getActivity(), action, listener, isRunning, timeKnown).show2();
    }

    @Override
    public void showSignAction(Action action, ValueEditDialog.ValueListener listener) {
        new ValueEditDialog((BaseActivity) getActivity(), action, listener).show2();
    }

    public class ActionItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // Casts the tapped row item to Action; the adapter's current row count goes along with
            // it to presenter.updateAction.
            Action action = (Action) adapter.getItem(position);
            presenter.updateAction(action, adapter.getCount());
        }
    }
}
