/*
 * Shows one visit: its times, name, persons, actions, notes, icons and dialogs. The presenter
 * decides what appears by calling the ActionDetailView methods here, and clicks on views are
 * forwarded straight to presenter methods. newInstance copies intent extras into the arguments
 * that onViewCreated later passes to presenter.showAction. injectComponent supplies the presenter
 * and location checker used throughout. The fragment registers as a value listener in onResume and
 * unregisters in onDestroyView.
 */
package app.ui.visit;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import app.core2.Marker;
import app.di.component.AppComponent;
import app.domain.lock.PermissionDelegate;
import app.domain.lock.PostAction;
import app.alarm.presenter.ActionView;
import app.alarm.view.ActionDetailView;
import app.bluetooth.VibrationHelper;
import app.model.status.ExternalAppLauncher;
import app.ui.base.BaseActivity;
import app.ui.base.SessionActivity;
import app.ui.base2.BaseLocationFragment;
import app.ui.base2.ValueListener;
import app.ui.dialog.DialogBuilder;
import app.util.AppUtils;
import app.visit.edit.ActionEditDialog;
import app.visit.edit.ValueEditDialog;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Note;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;
import se.dravavia.utforarapp.views.TitleBar;

/**
 * Displays actions for a visit.
 */
public class VisitFragment2 extends BaseLocationFragment<ActionView, ActionDetailView> implements ActionDetailView, ValueListener {

    /**
     * Root of the inflated layout, kept so the show methods can look up views that have no field
     * of their own, such as the coop, description and next-visit blocks.
     */
    public View rootView;

    /**
     * Set by showLockProgress and read by hideProgressDialog; stays null until the first lock
     * search, and holds only the most recently created dialog.
     */
    public ProgressDialog progressDialog;

    public TitleBar titleBar;
    public TextView timeStarted;
    public TextView timeStopped;
    public TextView timeColon;
    public TextView visitName;
    public ImageView relayIcon;
    public ImageView notesIcon;
    public View recordRelayView;
    public TextView addNoteView;
    public ImageView undoButton;
    public ImageView deviationsIcon;
    public Button editVisitButton;
    public Button startVisitButton;
    public TextView actionsHeader;
    public Button addButton;
    public View actionsButtonBar;

    public ListView actionsList;
    public ActionListAdapter actionsAdapter;
    public LinearLayout visitActionBlock;

    public View exceptionView;
    public TextView exceptionReason;

    /**
     * Copies the four extras the screen reads into a new bundle; an absent boolean extra becomes
     * false and an absent string extra becomes null.
     */
    public static Bundle argumentsFromIntent(Intent intent) {
        Bundle args = new Bundle();
        args.putString("visit_id", intent.getStringExtra("visit_id"));
        args.putBoolean("auto_start_stop", intent.getBooleanExtra("auto_start_stop", false));
        args.putString("lock_address", intent.getStringExtra("lock_address"));
        args.putBoolean("lock_action_perf", intent.getBooleanExtra("lock_action_perf", false));
        return args;
    }

    /**
     * Builds the fragment with those arguments; the intent itself is not kept.
     */
    public static VisitFragment2 newInstance(Intent intent) {
        VisitFragment2 fragment = new VisitFragment2();
        fragment.setArguments(argumentsFromIntent(intent));
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visit;
    }

    @Override
    public String getScreenName() {
        return "Visit";
    }

    /**
     * The marker must be the feature component, or the cast throws ClassCastException; the
     * presenter and location checker are fetched from its providers here.
     */
    @Override
    public void injectComponent(Marker component) {
        AppComponent.SubComponent.FeatureComponent featureComponent = (AppComponent.SubComponent.FeatureComponent) component;
        presenter = featureComponent.visitPresenter.get();
        locationChecker = featureComponent.subComponent.locationSettingsHelper.get();
    }

    /**
     * Caches the views of the visit layout and wires each clickable one to a presenter method; an
     * id missing from the layout gives a null view and a NullPointerException at its
     * setOnClickListener call.
     */
    @Override
    public void setUpDependencies(View view, Bundle savedInstanceState) {
        rootView = view;

        editVisitButton = view.findViewById(R.id.edit_visit_button);
        editVisitButton.setOnClickListener((v) -> presenter.clearFilter());

        // Actions
        actionsList = view.findViewById(R.id.list);
        actionsAdapter = new ActionListAdapter(getActivity());
        actionsList.setAdapter(actionsAdapter);
        actionsList.setOnItemClickListener(new ActionClickListener());
        // The list height is fitted to its items here and again after every change to the adapter,
        // in setActions and removeAction.
        AppUtils.fitListViewHeight(actionsList);

        // Title bar
        titleBar = view.findViewById(R.id.titlebar);
        titleBar.setOnClickListener((v) -> presenter.showEmptyState());

        // Time
        timeStarted = view.findViewById(R.id.time_started);
        timeStopped = view.findViewById(R.id.time_stopped);
        timeColon = view.findViewById(R.id.time_colon);

        visitName = view.findViewById(R.id.visit_name);
        visitName.setOnClickListener((v) -> presenter.showReady());


        // Icons
        relayIcon = view.findViewById(R.id.relay);

        notesIcon = view.findViewById(R.id.notes);

        recordRelayView = view.findViewById(R.id.record_relay);
        recordRelayView.setOnClickListener(v -> {

            // The audio-recording permission is requested with an explanation string, and
            // presenter.showSuccess is handed over as the step to run afterwards.
            PermissionDelegate.requestPermissionThen(getActivity(), R.string.record_audio_permission_explanation, Manifest.permission.RECORD_AUDIO, () -> {
                presenter.showSuccess();
            });
        });

        addNoteView = view.findViewById(R.id.add_note);
        addNoteView.setOnClickListener((v) -> presenter.showStart());

        undoButton = view.findViewById(R.id.undo_button);
        undoButton.setOnClickListener((v) -> presenter.showDetails());

        deviationsIcon = view.findViewById(R.id.deviations);
        deviationsIcon.setOnClickListener((v) -> presenter.showComplete());

        actionsHeader = view.findViewById(R.id.actions_header);

        addButton = view.findViewById(R.id.add);

        actionsButtonBar = view.findViewById(R.id.button_bar);
        startVisitButton = view.findViewById(R.id.start_visit);

        exceptionView = view.findViewById(R.id.visit_exception);

        exceptionReason = view.findViewById(R.id.exception_reason);

        visitActionBlock = view.findViewById(R.id.visit_action_block);

    }

    /**
     * Hands the launch options to the presenter, then strips the three one-shot keys from the same
     * bundle the fragment keeps as its arguments. When the view is created again, getBoolean
     * returns false and getString returns null for the removed keys, so a recreated screen gets,
     * for example, showAction(id, false, null, false) instead of repeating an automatic start or
     * lock action.
     */
    public final void consumeArguments(Bundle args) {
        presenter.showAction(
                args.getString("visit_id"),
                args.getBoolean("auto_start_stop"),
                args.getString("lock_address"),
                args.getBoolean("lock_action_perf"));

        // Keep only the visit id in the arguments.
        args.remove("auto_start_stop");
        args.remove("lock_address");
        args.remove("lock_action_perf");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation, so the presenter is given the visit again every time the
        // view is rebuilt.
        consumeArguments(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered while the fragment is resumed; value changes then reach onValueChanged.
        listener.addValueListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal happens when the view is torn down, undoing the registration made in onResume.
        listener.removeValueListener(this);
    }

    /**
     * Inserts one text row per configuration at the top of the action block. Walking the list
     * backwards and adding each row at index 0 keeps the list order: for A, B, C it inserts C,
     * then B before it, then A before both, giving A, B, C above any existing rows. The text
     * colour is copied from the add-note view so the rows look alike; an empty list adds nothing.
     */
    @Override
    public void showExternalApps(List<ExternalAppConfiguration> configs) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        int minHeight = (int) getResources().getDimension(R.dimen.external_app_min_height);
        for (int i = configs.size() - 1; i >= 0; --i) {
            final ExternalAppConfiguration config = configs.get(i);
            TextView view = (TextView) layoutInflater.inflate(R.layout.external_app_visit_block_item, null);
            view.setMinHeight(minHeight);
            view.setTextColor(addNoteView.getCurrentTextColor());
            view.setText(config.name);
            visitActionBlock.addView(view, 0);
            // The configuration is captured per row, so each row opens its own entry.
            view.setOnClickListener(v1 -> presenter.openConfig(config));
        }
    }

    /**
     * Yes calls presenter.showFilter and No calls presenter.showPause; the message comes from the
     * given string resource.
     */
    @Override
    public void showConfirmDialog(int messageId) {
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setTitleResource(R.string.visit);
        builder.setMessage(builder.context.getString(messageId));
        builder.setPrimaryButton(R.string.yes, t -> presenter.showFilter());
        builder.setSecondaryButton(R.string.no, t -> presenter.showPause());
        builder.show2();
    }

    @Override
    public void onVisitStarted() {
        VibrationHelper.vibrateDuration(getActivity(), 100L);
        showInfo(R.string.visit_started);
    }

    /**
     * An edit icon is placed at the right end only when the name can be changed, and the text is
     * bold only when it is non-empty; TextUtils.isEmpty also treats null as empty, giving normal
     * weight.
     */
    @Override
    public void setVisitName(String visitNameText, boolean isVisitNameVariable) {
        visitName.setText(visitNameText);

        if (isVisitNameVariable) {
            visitName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_list_item_edit, 0);
        } else {
            visitName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        if (!TextUtils.isEmpty(visitNameText)) {
            visitName.setTypeface(null, Typeface.BOLD);
        } else {
            visitName.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void showStartStopTimes(Date startTime, Date stopTime) {
        // Must run first: showStartTime hides the stop time, which the next lines show again.
        showStartTime(startTime);

        String formattedTime = AppUtils.formatDateTime(stopTime);
        timeStopped.setText(formattedTime);
        timeStopped.setVisibility(View.VISIBLE);
    }

    /**
     * Hides any stop time shown earlier, so only the start time and colon remain visible.
     */
    @Override
    public void showStartTime(Date startTime) {
        timeStopped.setVisibility(View.GONE);

        String formattedTime = AppUtils.formatDateTime(startTime);
        timeStarted.setText(formattedTime);
        timeStarted.setVisibility(View.VISIBLE);
        timeColon.setVisibility(View.VISIBLE);
    }

    /**
     * The relay click handler is attached only here, and hideRelay leaves the button bar visible
     * while hiding the icon.
     */
    @Override
    public void showRelay() {
        actionsButtonBar.setVisibility(View.VISIBLE);
        relayIcon.setVisibility(View.VISIBLE);
        relayIcon.setOnClickListener(v -> presenter.showIdle());
    }

    @Override
    public void hideRelay() {
        relayIcon.setVisibility(View.GONE);
    }

    /**
     * Like showRelay, showing the icon also makes the button bar visible and attaches its click
     * handler.
     */
    @Override
    public void showNotesIcon() {
        actionsButtonBar.setVisibility(View.VISIBLE);
        notesIcon.setVisibility(View.VISIBLE);
        notesIcon.setOnClickListener(v -> presenter.showHistory());
    }

    /**
     * localTime chooses between the plain and the mirrored two-user icon; tapping the coop block
     * calls presenter.showCancelled.
     */
    @Override
    public void showCoop(String coopName, boolean localTime) {
        rootView.findViewById(R.id.coop).setVisibility(View.VISIBLE);
        ((ImageView) rootView.findViewById(R.id.coop_icon)).setImageResource(localTime ? R.drawable.ic_group_of_two_users : R.drawable.ic_group_of_two_users_mirrored);
        ((TextView) rootView.findViewById(R.id.coop_name)).setText(coopName);
        rootView.findViewById(R.id.coop).setOnClickListener((v) -> presenter.showCancelled());
    }

    @Override
    public void showVisitDescription(String description) {
        rootView.findViewById(R.id.visit_desc).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.visit_desc_text)).setText(description);
    }

    @Override
    public void showTempDescription(String tempDescription) {
        rootView.findViewById(R.id.temp_desc).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.visit_temp_desc_text)).setText(tempDescription);
    }

    @Override
    public void showActionRegistration() {
        actionsButtonBar.setVisibility(View.VISIBLE);
        deviationsIcon.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the icon's space in the bar, while showActionRegistration restores it.
     */
    @Override
    public void hideActionRegistration() {
        deviationsIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the whole list rather than merging, shows section headers only for a started visit,
     * and refits the list height for the new count.
     */
    @Override
    public void setActions(List<Action> actions, boolean isStarted) {
        actionsAdapter.clear();
        actionsAdapter.addAll(actions);
        actionsAdapter.showSectionHeaders = isStarted;
        actionsAdapter.notifyDataSetChanged();

        AppUtils.fitListViewHeight(actionsList);
    }

    /**
     * Only a flag on the adapter changes; the redraw that follows applies it.
     */
    @Override
    public void prepareToClose() {
        actionsAdapter.hideDoneIcon = true;
        actionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideStopButton() {
        // Start and stop are the same button.
        hideStartButton();
    }

    @Override
    public void showStopButton() {
        actionsButtonBar.setVisibility(View.VISIBLE);
        startVisitButton.setVisibility(View.VISIBLE);
        startVisitButton.setBackgroundResource(R.drawable.selector_stop_visit);
        startVisitButton.setOnClickListener((v) -> presenter.showStop());
    }

    @Override
    public void showUndoButton() {
        undoButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideUndoButton() {
        undoButton.setVisibility(View.GONE);
    }

    /**
     * Hides the whole button bar with GONE and makes the shared start/stop button INVISIBLE, so
     * showStartButton or showStopButton must make both visible again.
     */
    @Override
    public void hideStartButton() {
        actionsButtonBar.setVisibility(View.GONE);
        startVisitButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void refreshActions() {
        actionsAdapter.hideEditButtons();
    }

    @Override
    public void notifyActionsChanged() {
        actionsAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing while the adapter has not been created; otherwise edit buttons are hidden and
     * the actions header is shown only when there is at least one action.
     */
    @Override
    public void disableActionEditing() {
        if (actionsAdapter != null) {
            actionsAdapter.hideEditButtons();
            if (actionsAdapter.getCount() > 0) {
                actionsHeader.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Start and stop share one button: this sets the start background and makes a click call
     * presenter.showEditor, whereas showStopButton sets the stop background and
     * presenter.showStop; whichever ran last decides what a click does.
     */
    @Override
    public void showStartButton() {
        actionsButtonBar.setVisibility(View.VISIBLE);
        startVisitButton.setVisibility(View.VISIBLE);
        startVisitButton.setBackgroundResource(R.drawable.selector_start_visit);
        startVisitButton.setOnClickListener((v) -> presenter.showEditor());
    }

    @Override
    public void showRelayLoading() {
        recordRelayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecordRelay() {
        recordRelayView.setVisibility(View.GONE);
    }

    @Override
    public void navigateBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void showStopTime(Date stopTime) {
        String formattedTime = AppUtils.formatDateTime(stopTime);
        timeStopped.setText(formattedTime);
        timeStopped.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPersonButtons() {
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener((v) -> presenter.showWarning());
    }

    @Override
    public void hideAddButton() {
        addButton.setVisibility(View.GONE);
    }

    /**
     * Shows the person list for a grouped visit. When names are not shown, the add-person button
     * stays and gets a bottom-rounded background if persons exist or a fully rounded one if the
     * list is empty; when names are shown, the button is hidden. The title bar click handler is
     * removed, and a tapped row is passed to presenter.assignPerson.
     */
    @Override
    public void showPersons(app.data.realm.z2<Person> persons, boolean showNames, final List<Person> gpsCheckedInPersons) {
        View v = rootView.findViewById(R.id.grouped_visit);
        v.setVisibility(View.VISIBLE);
        Button addPersonBtn = v.findViewById(R.id.add_person);

        if (!showNames) {
            addPersonBtn.setOnClickListener((t) -> presenter.showResume());
            if (persons.size() > 0) {
                addPersonBtn.setBackgroundResource(R.drawable.rounded_corner_bottom_blue_bg);
            } else {
                addPersonBtn.setBackgroundResource(R.drawable.rounded_corner_blue_bg_big);
            }
        } else {
            addPersonBtn.setVisibility(View.GONE);
        }


        ListView lv = v.findViewById(R.id.persons_list);
        PersonListDialog adapter = new PersonListDialog(getActivity(), persons, gpsCheckedInPersons);
        lv.setAdapter(adapter);
        // The person is read from the adapter by the clicked position, not from persons directly.
        lv.setOnItemClickListener((parent, arg1, index, arg3) -> presenter.assignPerson(adapter.getItem(index)));

        titleBar.setOnClickListener(null);

        AppUtils.fitListViewHeight(lv);
    }

    @Override
    public void setOngoing() {
        titleBar.setOngoing(true);
    }

    /**
     * The bar colour is the active blue when persons exist, otherwise the patient-info background.
     */
    @Override
    public void setPlanned(boolean hasPersons) {
        int color = hasPersons ? R.color.button_blue_color_active : R.color.patient_info_bg;
        titleBar.setDefaultColor(color);
        titleBar.setOngoing(false);
    }

    /**
     * Fixed patterns with Locale.US give, for 14:05 on 3 July, the texts 14:05 and 3/7; day and
     * month are not zero-padded.
     */
    @Override
    public void showNextVisit(Date nextVisitStart, String nextPerson, String nextVisitName) {
        rootView.findViewById(R.id.next_visit).setVisibility(View.VISIBLE);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        SimpleDateFormat date = new SimpleDateFormat("d/M", Locale.US);
        ((TextView) rootView.findViewById(R.id.next_visit_start)).setText(format.format(nextVisitStart));
        ((TextView) rootView.findViewById(R.id.next_visit_date)).setText(date.format(nextVisitStart));
        ((TextView) rootView.findViewById(R.id.next_visit_name)).setText(nextVisitName);
        ((TextView) rootView.findViewById(R.id.next_visit_person)).setText(nextPerson);
    }

    @Override
    public void showNoActionsSelected() {
        showError(R.string.no_actions_selected);
    }

    @Override
    public void showMustChoosePerson() {
        showError(R.string.must_choose_person);
    }

    @Override
    public void showMissingPhoneNumber() {
        showInfo(R.string.missing_phone_number);
    }

    @Override
    public void showReservedVisitName() {
        showError(R.string.cant_change_planned);
    }

    @Override
    public void showWrongTag() {
        showError(R.string.rfid_person_wrong_tag);
    }

    @Override
    public void hideVisitName() {
        visitName.setVisibility(View.GONE);
    }

    @Override
    public void showVisitDone() {
        VibrationHelper.vibratePattern(getActivity(), VibrationHelper.TAP_PATTERN);
        showSuccess(R.string.visit_done);
    }

    @Override
    public void markPersonsChanged() {
        actionsAdapter.showDoneActions = true;
        actionsAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the intent from the configuration and shows a configuration error when none can be
     * made. Otherwise the session is paused and resumed on the activity, which must be a
     * SessionActivity or the cast fails, and the app is launched only if prepare yields an intent;
     * an empty result launches nothing and shows no error.
     */
    @Override
    public void launchExternalApp(ExternalAppConfiguration config, String partyName) {
        ExternalAppLauncher launcher = new ExternalAppLauncher(config);
        Optional<Intent> intent = launcher.createIntent();

        if (intent.isPresent()) {
            Intent launchIntent = intent.get();
            ((SessionActivity) getActivity()).onSessionPaused();
            ((SessionActivity) getActivity()).onSessionResumed();
            launcher.prepare(launchIntent).ifPresent(toLaunch -> launcher.launch(getContext(), toLaunch, config.name));
        } else {
            showError(R.string.external_app_config_error);
        }
    }

    @Override
    public void hideEditVisitButton() {
        editVisitButton.setVisibility(View.GONE);
    }

    @Override
    public void showEditVisitButton() {
        editVisitButton.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter shadows the field of the same name, hence this.exceptionReason for the text
     * view.
     */
    @Override
    public void showException(String exceptionReason) {
        this.exceptionReason.setText(exceptionReason);
        exceptionView.setVisibility(View.VISIBLE);
    }

    /**
     * Offers the two exception outcomes: canceled calls presenter.showFailure and missed calls
     * presenter.showBusy.
     */
    @Override
    public void showActionPicker() {
        DialogBuilder exceptionDlg = new DialogBuilder(getActivity());
        exceptionDlg.setTitleResource(R.string.visit_exception);
        exceptionDlg.setMessageResource(R.string.visit_exception_reason);
        exceptionDlg.showCancelButton();
        exceptionDlg.setSecondaryButton(R.string.canceled, (v) -> {
            presenter.showFailure();
        });
        exceptionDlg.setPrimaryButton(R.string.missed, (v) -> {
            presenter.showBusy();
        });
        exceptionDlg.show2();
    }

    @Override
    public void showConnectionError() {
        DialogBuilder lockInfoDlg = new DialogBuilder(getActivity());
        lockInfoDlg.setMessageResource(R.string.lock_missing);
        lockInfoDlg.showCancelButton();
        lockInfoDlg.show2();
    }

    @Override
    public void showPersonPicker(AddNoteDialog.AddNoteListener listener) {
        new AddNoteDialog((BaseActivity) getActivity(), listener).show2();
    }

    @Override
    public void showAddNote() {
        addNoteView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddNote() {
        addNoteView.setVisibility(View.GONE);
    }

    /**
     * Builds a new non-cancelable dialog on each call, so Back and outside taps do not close it;
     * its Cancel button calls presenter.showSummary, and hideProgressDialog dismisses it.
     */
    @Override
    public void showLockProgress() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getString(R.string.finding_lock));
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(R.string.cancel),
                (dialogInterface, i) -> presenter.showSummary());
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog was ever created or the current one is already closed.
     */
    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each changed value is forwarded by its fragment name; onValueCleared ignores the clear.
     */
    @Override
    public void onValueChanged(String fragmentName) {
        presenter.showNote(fragmentName);
    }

    @Override
    public void onValueCleared(String fragmentName) {

    }

    @Override
    public void showActionEditor(Action action, ValueEditDialog.ValueListener listener) {
        new ValueEditDialog((BaseActivity) getActivity(), action, listener).show2();
    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void showActionDialog(Action action, ActionEditDialog.ActionListener listener, boolean isVisitActive, boolean isOtp) {
        new ActionEditDialog((BaseActivity) getActivity(), action, listener, isVisitActive, isOtp).show2();
    }

    @Override
    public void removeAction(Action action) {
        actionsAdapter.remove(action);
        actionsAdapter.notifyDataSetChanged();
        AppUtils.fitListViewHeight(actionsList);
    }

    /**
     * Wraps each note in its own group, keeping the note order, and shows them in an expandable
     * list inside a dialog with a close button.
     */
    @Override
    public void showNotesDialog(List<Note> notes) {
        ArrayList<NoteGroup> groups = new ArrayList<>();
        for (Note note : notes) {
            groups.add(new NoteGroup(note));
        }

        VisitNotesAdapter adapter = new VisitNotesAdapter(getActivity(), groups);
        ExpandableListView list = new ExpandableListView(getActivity());
        list.setGroupIndicator(null);
        list.setAdapter(adapter);
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setTitleResource(R.string.notes_title);
        builder.contentView.addView(list);
        builder.setCancelButton(R.string.close, null);
        builder.show2();
    }

    /**
     * Fine location permission is requested before the given action runs, with an explanation
     * string about locks.
     */
    @Override
    public void runAfterConfirm(PostAction postAction) {
        PermissionDelegate.requestPermissionThen(getActivity(), R.string.locks_need_location_permission, Manifest.permission.ACCESS_FINE_LOCATION, postAction);
    }

    /**
     * Passes the tapped action and the current number of actions to presenter.updateAction.
     */
    public class ActionClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int index, long id) {
            final Action action = (Action) actionsAdapter.getItem(index);
            presenter.updateAction(action, actionsAdapter.getCount());
        }
    }


}
