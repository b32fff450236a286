/*
 * Shows one alarm on screen: the patient's name and number, the alarm type and colour, the room
 * and position, and a five-row progress list (accept, presence, reason, action, acknowledge) with
 * a positive button whose label and click follow the current step. The presenter drives the screen
 * through the MainView methods, which set texts, toggle buttons and open dialogs. Button clicks
 * and dialog choices go back to presenter calls, several of them only after the network check in
 * isConnected. The alarmState field, set by setAlarmState, decides both which row
 * updateActionButton highlights and which presenter call onPositiveClick makes. Views are bound in
 * setUpDependencies, and most other methods dereference them without null checks.
 */
package alarm.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.alarm.presenter.MainMenuView;
import app.alarm.view.MainView;
import app.di.component.AppComponent;
import app.core2.Marker;
import app.alarms.presenter.OngoingAlarmAdapter;
import app.ui.base2.CameraFragment;
import app.ui.base2.ValueListener;
import app.alarm2.RevokeTimerManager;
import app.wakelock.WakeLockManager;
import app.ui.base.BaseActivity;
import app.ui.base.DrawerActivity;
import app.ui.base.ThemedActivity;
import app.util.GeoIntents;
import app.bluetooth.VibrationHelper;
import app.ui.dialog.DialogBuilder;
import app.model.lockitem.ServiceGroup;
import app.ui.dialogs.ServiceSelectionDialog;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.AlarmActivity;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.AlarmState;
import se.dravavia.utforarapp.data.models.ColleagueInfo;
import se.dravavia.utforarapp.data.models.Service;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;
import se.dravavia.utforarapp.tesrest.model.generaldata.PatientScheduleDto;

public class AlarmFragment extends CameraFragment<MainMenuView, MainView>
    implements MainView, ValueListener {

  /**
   * Row of secondary action buttons; setActionButtonsVisible fades it in and hides it.
   */
  public LinearLayout actionButtons;

  public TextView additionalInfoButton;
  public TextView sendBackButton;
  public TextView forwardButton;
  public TextView assistanceButton;
  public TextView launchCameraButton;

  public TextView externalAppButton;
  public TextView externalAppButton2;
  public TextView positiveButton;
  public TextView moreChoicesButton;

  /**
   * Current step, read by its ordinal in onPositiveClick and updateActionButton; it is null until
   * setAlarmState runs, and both of those methods would throw if called before then.
   */
  public AlarmState alarmState;

  public TextView nameText;
  public TextView socialSecurityText;
  public TextView typeText;
  public TextView acceptText;
  public TextView presenceText;
  public TextView reasonText;
  public TextView actionText;
  public TextView acknowledgeText;
  public TextView roomText;
  public TextView indoorPositionText;
  public TextView previousIndoorPositionText;
  /**
   * True when the screen density is 320 dpi or lower; highlightField then scrolls the highlighted
   * row into view.
   */
  public boolean compactDisplay;
  public View launchInfoButton;
  public NestedScrollView alarmStateLayout;
  public View alarmHeader;
  /**
   * Used only through isNetworkConnected, in isConnected.
   */
  public WakeLockManager connectionChecker;
  /**
   * Built by setPatientSchedules and null until then; it decides whether the schedule menu item is
   * visible and is the list shown in the schedule dialog.
   */
  public OngoingAlarmAdapter patientSchedules;
  /**
   * Null until onCreateOptionsMenu runs, so setPatientSchedules checks it before use.
   */
  public MenuItem scheduleMenuItem;
  public RevokeTimerManager messenger2;
  /**
   * Taken from the "end_activity" argument in onViewBound; close finishes the host activity when
   * it is true.
   */
  public boolean endActivity;

  @Override
  public void showToast(final int messageRes) {
    showSuccess(messageRes);
  }

  @Override
  public void showLaunchCamera() {
    launchCameraButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void showMedicalAlarmType() {
    typeText.setText(R.string.medical_alarm);
  }

  @Override
  public void setNameAndSocialSecurity(final String name, final String socialSecurity) {
    nameText.setText(name);
    socialSecurityText.setText(socialSecurity);
  }

  @Override
  public void setTypeText(final String text) {
    typeText.setText(text);
  }

  /**
   * Handles a tap in the colleague dialog; itemIndex indexes colleagues directly, because
   * showColleagueList builds the name list in the same order. After the presenter call it
   * dismisses the dialog, puts the positive button into its disabled forward state and hides the
   * send-back, forward, assistance and action buttons.
   */
  public void onColleagueSelected(final List<ColleagueInfo> colleagues, final DialogBuilder dialog,
      final AdapterView<?> listView, final View itemView, final int itemIndex, final long itemId) {
    final ColleagueInfo selectedColleague = colleagues.get(itemIndex);
    presenter.showColleague(selectedColleague);
    showToast(R.string.forward_alarm);
    dialog.dialog.dismiss();
    setForwardEnabled(true);
    setSendBackVisible(false);
    setForwardButtonVisible(false);
    setAssistanceVisible(false);
    setActionButtonsVisible(false);
  }

  @Override
  public String getScreenName() {
    return "Alarm";
  }

  @Override
  public void showAlarmFinished() {
    showInfo(R.string.alarm_finished);
    VibrationHelper.vibrateDuration(getActivity(), 100L);
  }

  /**
   * With an empty list only an error is shown and no dialog opens. Otherwise each colleague's name
   * becomes one row of a cancelable list dialog.
   */
  @Override
  public void showColleagueList(final List<ColleagueInfo> colleagues) {
    if (colleagues.isEmpty()) {
      showError(R.string.no_colleagues);
    } else {
      final DialogBuilder dialog = new DialogBuilder(getActivity());

      final ArrayList<String> colleagueNames = new ArrayList<>();

      for (final ColleagueInfo colleague : colleagues) {
        colleagueNames.add(colleague.getName());
      }

      final ArrayAdapter<String> adapter =
          new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
              android.R.id.text1, colleagueNames);

      dialog.setTitleResource(R.string.forward_alarm_title);
      dialog.showCancelButton();
      dialog.setListItems(adapter, -1, (parent, view, position, id) ->
          onColleagueSelected(colleagues, dialog, parent, view, position, id));
      dialog.show2();
    }
  }

  /**
   * Instruct the presenter to handle the positive button click depending on the current alarm
   * state.
   */
  public final void onPositiveClick() {
    // Branches on the enum's declaration position, so reordering AlarmState constants changes
    // which presenter call runs; ordinal 0 and any ordinal above 5 fall through with no action.
    switch (alarmState.ordinal()) {
      case 1: // accept
        // Only the accept step is gated on connectivity; the other steps call the presenter
        // directly.
        if (isConnected()) {
          presenter.showBack();
        }
        break;
      case 2: // presence
        presenter.showHome();
        break;
      case 3: // reason
        presenter.showDialog();
        break;
      case 4: // action
        presenter.showOnline();
        break;
      case 5: // acknowledge
        presenter.showSettings();
        break;
    }
  }

  /**
   * Returns the network state and, when offline, also shows the no-connection error, so callers
   * only need to skip their presenter call on false.
   */
  public final boolean isConnected() {
    if (connectionChecker.isNetworkConnected()) {
      return true;
    }

    showError(R.string.server_no_connection);

    return false;
  }

  @Override
  public void setForwardEnabled(final boolean isEnabled) {
    // The button is enabled only when forwarding is off. With true, it is disabled and labelled
    // forward_alarm. With false, updateActionButton restores the label for the current step, which
    // needs alarmState to be set.
    positiveButton.setEnabled(!isEnabled);

    if (isEnabled) {
      positiveButton.setText(R.string.forward_alarm);
    } else {
      updateActionButton();
    }
  }

  @Override
  public void setForwardButtonVisible(final boolean visible) {
    forwardButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setAssistanceVisible(final boolean isAssistanceVisible) {
    assistanceButton.setVisibility(isAssistanceVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setAdditionalInfoVisible(final boolean isAdditionalInfoVisible) {
    additionalInfoButton.setVisibility(isAdditionalInfoVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setSendBackVisible(final boolean visible) {
    sendBackButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Checks for VISIBLE exactly; both INVISIBLE and GONE count as not visible.
   */
  public final boolean isVisible(final TextView view) {
    return view.getVisibility() == View.VISIBLE;
  }

  @Override
  public void applyAlarmColor(final String alarmColor) {
    // Without a header view nothing is coloured, including the text and icon tints below.
    if (alarmHeader == null) {
      return;
    }

    final int parsedAlarmColor = i.i.i.m_2.s(getContext(), alarmColor);

    alarmHeader.setBackgroundColor(parsedAlarmColor);

    final int red = Color.red(parsedAlarmColor);
    final int green = Color.green(parsedAlarmColor);
    final int blue = Color.blue(parsedAlarmColor);
    // Weighted brightness of the colour on a 0–255 scale; for example pure red (255, 0, 0) gives
    // 0.299 × 255 ≈ 76, which is 155 or below, so the text is white, while yellow (255, 255, 0)
    // gives about 226, so the text is black.
    final float bright = ((0.299F * red) + (0.587F * green) + (0.114F * blue));

    // Set a contrasting text color.
    final int textColor = bright > 155 ? 0xFF000000 : 0xFFFFFFFF;

    typeText.setTextColor(textColor);
    indoorPositionText.setTextColor(textColor);
    previousIndoorPositionText.setTextColor(textColor);

    // SRC_IN keeps each icon's shape and paints it in the chosen text colour.
    final PorterDuffColorFilter colorFilter =
        new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN);

    // getCompoundDrawablesRelative returns four slots, with null for each empty slot, hence the
    // filter. Only the type and indoor-position icons are tinted.
    Arrays.stream(typeText.getCompoundDrawablesRelative())
        .filter(Objects::nonNull)
        .forEach(drawable -> drawable.setColorFilter(colorFilter));

    Arrays.stream(indoorPositionText.getCompoundDrawablesRelative())
        .filter(Objects::nonNull)
        .forEach(drawable -> drawable.setColorFilter(colorFilter));
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_alarm;
  }

  @Override
  public void setUpDependencies(final View view, final Bundle savedInstanceState) {
    // Binds every view field and click handler; the other MainView methods rely on these fields
    // being non-null.
    acceptText = (TextView) view.findViewById(R.id.accept_text);
    presenceText = (TextView) view.findViewById(R.id.presence_text);
    reasonText = (TextView) view.findViewById(R.id.reason_text);
    actionText = (TextView) view.findViewById(R.id.action_text);
    acknowledgeText = (TextView) view.findViewById(R.id.acknowledge_text);
    alarmHeader = view.findViewById(R.id.alarm_header);
    typeText = (TextView) view.findViewById(R.id.type);
    roomText = (TextView) view.findViewById(R.id.room);
    indoorPositionText = (TextView) view.findViewById(R.id.indoor_position);
    previousIndoorPositionText = (TextView) view.findViewById(R.id.previous_indoor_position);
    // The previous indoor position is always drawn struck through, so showIndoorPositions only has
    // to set its text and visibility.
    previousIndoorPositionText.setPaintFlags(
        previousIndoorPositionText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    socialSecurityText = (TextView) view.findViewById(R.id.social_security_nbr);
    launchInfoButton = view.findViewById(R.id.launch_info);
    nameText = (TextView) view.findViewById(R.id.name);
    positiveButton = (TextView) view.findViewById(R.id.positive);
    // Behaviour depends on alarmState at click time, not at bind time.
    positiveButton.setOnClickListener(clicked -> onPositiveClick());
    assistanceButton = (TextView) view.findViewById(R.id.action_alarm_assistance);
    // The assistance, send-back, forward and camera clicks each call the presenter only after
    // isConnected passes.
    assistanceButton.setOnClickListener(clicked -> {
      if (isConnected()) {
        presenter.showLogin();
      }
    });
    sendBackButton = (TextView) view.findViewById(R.id.action_alarm_send_back);
    sendBackButton.setOnClickListener(clicked -> {
      if (isConnected()) {
        presenter.showLogout();
      }
    });
    forwardButton = (TextView) view.findViewById(R.id.action_alarm_forward);
    forwardButton.setOnClickListener(clicked -> {
      if (isConnected()) {
        presenter.showProfile();
      }
    });

    additionalInfoButton = (TextView) view.findViewById(R.id.additional_information_dialog);
    // The additional-info click has no connectivity check.
    additionalInfoButton.setOnClickListener(clicked -> presenter.showAbout());
    launchCameraButton = (TextView) view.findViewById(R.id.launch_camera_oversee);
    launchCameraButton.setOnClickListener(clicked -> {
      if (isConnected()) {
        presenter.launchCamera();
      }
    });
    externalAppButton = (TextView) view.findViewById(R.id.external_app_launch);
    externalAppButton2 = (TextView) view.findViewById(R.id.external_app_launch_2);
    moreChoicesButton = (TextView) view.findViewById(R.id.more_choices_dialog);
    actionButtons = (LinearLayout) view.findViewById(R.id.alarm_action_buttons);
    alarmStateLayout = (NestedScrollView) view.findViewById(R.id.alarm_state_layout);

    // The action row starts hidden, so the first later setActionButtonsVisible(true) runs the
    // fade-in.
    setActionButtonsVisible(false);

    ((DrawerActivity) getActivity()).drawer.styleActionBar(R.drawable.ic_ab_back_alt,
        R.color.app_bg);

    // Low density screens scroll the highlighted step into view.
    final DisplayMetrics metrics = new DisplayMetrics();
    // The host activity must be a DrawerActivity for the line above to work; the display metrics
    // read here give the density used for compactDisplay.
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    compactDisplay = metrics.densityDpi <= 320;
  }

  @Override
  public void onViewBound() {
    // Passes the "alarm_id" argument to the presenter; both arguments must be in the fragment's
    // bundle, or getArguments() returns null and this throws.
    presenter.showError(getArguments().getString("alarm_id"));
    endActivity = getArguments().getBoolean("end_activity");
  }

  @Override
  public void injectComponent(final Marker featureComponent) {
    // The marker is cast to the feature component, and then each field used elsewhere in this
    // class (presenter, connectionChecker, messenger2 and others) is filled from its provider.
    final AppComponent.SubComponent.FeatureComponent component =
        (AppComponent.SubComponent.FeatureComponent) featureComponent;

    navigator = component.subComponent.appComponent().preferences.get();
    messenger = component.subComponent.appComponent().toastHelperProvider.get();
    preferences = component.subComponent.appComponent().modulePermissions.get();
    screenTracker = component.subComponent.appComponent().analytics.get();
    presenter = component.presenter.get();
    locationChecker = component.subComponent.locationSettingsHelper.get();
    messenger2 = component.subComponent.appComponent().alarmScheduler.get();
    connectionChecker = component.subComponent.appComponent().wakeLockManager.get();
  }

  @Override
  public void showAlarm(final Alarm alarm) {
    showIndoorPositions(alarm);
  }

  @Override
  public void showLaunchInfo() {
    // When the camera button is hidden, the info icon and click go on the name text; otherwise the
    // separate launch-info button is shown and used.
    if (!isVisible(launchCameraButton)) {
      nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
          R.drawable.ic_info, 0);
      // The presenter call is posted 200 ms after the tap, not run inside the click.
      nameText.setOnClickListener((view) ->
          nameText.postDelayed(() -> presenter.showLaunchInfoDetails(), 200));
    } else {
      launchInfoButton.setVisibility(View.VISIBLE);
      launchInfoButton.setOnClickListener((view) ->
          launchInfoButton.postDelayed(() -> presenter.showLaunchInfoDetails(), 200));
    }
  }

  @Override
  public void hideLaunchInfo() {
    // Clickability is turned off as well as visibility, so the button cannot fire while gone.
    launchInfoButton.setClickable(false);
    launchInfoButton.setVisibility(View.GONE);
  }

  @Override
  public void showAssignedTo(String colleagueName) {
    // An empty or null name means no colleague took the alarm, so the response-time-expired
    // message is shown; otherwise the assigning colleague is named.
    listener.hideDialog();

    if (TextUtils.isEmpty(colleagueName)) {
      showInfo(R.string.response_time_expired);
    } else {
      showInfoText(getString(R.string.assigned_to_someone_else, colleagueName));
    }
  }

  @Override
  public void hideLoading() {
    listener.hideDialog();
  }

  @Override
  public void setRoomText(String roomText) {
    // The room row becomes visible only once it has text.
    this.roomText.setText(roomText);
    this.roomText.setVisibility(View.VISIBLE);
  }

  @Override
  public void showReasonText() {
    reasonText.setVisibility(View.VISIBLE);
  }

  @Override
  public void showActionText() {
    actionText.setVisibility(View.VISIBLE);
  }

  @Override
  public void showAcceptText() {
    acceptText.setVisibility(View.VISIBLE);
  }

  @Override
  public void showPresenceText() {
    presenceText.setVisibility(View.VISIBLE);
  }

  @Override
  public void setAlarmState(final AlarmState state) {
    // Falls through from the given step down to presence, marking each earlier row that is visible
    // with the success icon. For example, ordinal 4 (action) marks reason, presence and accept,
    // while ordinals 0 and 1 mark nothing. Rows are never unmarked here.
    alarmState = state;

    // Mark every step before the current one as done.
    switch (state.ordinal()) {
      case 5: // acknowledge
        if (isVisible(actionText)) {
          actionText
              .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_success, 0);
        }
        // fall through
      case 4: // action
        if (isVisible(reasonText)) {
          reasonText
              .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_success, 0);
        }
        // fall through
      case 3: // reason
        if (isVisible(presenceText)) {
          presenceText
              .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_success, 0);
        }
        // fall through
      case 2: // presence
        if (isVisible(acceptText)) {
          acceptText
              .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_success, 0);
        }
        break;
      default:
        break;
    }

    // Re-highlights the new current row and relabels the positive button after the marks are set.
    updateActionButton();
  }

  public final void highlightField(final TextView view) {
    // Bold black text marks the current step; unhighlightField undoes exactly these two
    // properties.
    view.setTypeface(null, Typeface.BOLD);
    view.setTextColor(Color.BLACK);

    // Only small-density screens scroll, and only when the rectangle returned for the view is
    // non-empty; the scroll goes to its left/top corner.
    if (compactDisplay) {
      final Rect bounds = i.i.i.m_2.H(view);
      if (!bounds.isEmpty()) {
        alarmStateLayout.scrollTo(bounds.left, bounds.top);
      }
    }
  }

  public final void unhighlightField(final TextView view) {
    view.setTypeface(null, Typeface.NORMAL);
    // Resets rows to normal weight and the secondary text colour, which every step except the
    // current one keeps.
    view.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_secondary_light_bg));
  }

  @Override
  public void showCallbackDialog() {
    final DialogBuilder dialog = new DialogBuilder(getActivity());
    dialog.setTitleResource(R.string.callback_dialog_title);
    dialog.setMessageResource(R.string.callback_dialog);
    dialog.setCancelButton(R.string.no, null);
    // "No" has no listener and just closes; "Call" calls presenter.showTerms.
    dialog.setPrimaryButton(R.string.call, view -> presenter.showTerms());
    dialog.show2();
  }

  @Override
  public void showCallNotReceived() {
    listener.showAlert(R.string.warning, R.string.call_not_received);
  }

  @Override
  public void showPresenceStarted() {
    showInfo(R.string.presence_started);
    // Presence start uses the buzz pattern, while alarm finished uses a 100 ms pulse and a scanned
    // presence uses a 600 ms pulse.
    VibrationHelper.vibratePattern(getActivity(), VibrationHelper.BUZZ_PATTERN);
  }

  @Override
  public void showPresenceScanned(final String presenceName) {
    showInfoText(getString(R.string.presence_scanned, presenceName));
    VibrationHelper.vibrateDuration(getActivity(), 600L);
  }

  @Override
  public void showMaxPresenceError() {
    showErrorText(getString(R.string.cant_start_more_presence));
  }

  @Override
  public void showRfidAcknowledgeError() {
    showError(R.string.acknowledge_with_rfid);
  }

  @Override
  public void showPresenceRfidError() {
    showError(R.string.presence_with_rfid);
  }

  @Override
  public void showRfidWrongTag() {
    showError(R.string.rfid_person_wrong_tag);
  }

  @Override
  public void showReasonRequired() {
    showWarning(R.string.must_choose_reason);
  }

  @Override
  public void showExternalConfigError() {
    showError(R.string.external_app_config_error);
  }

  @Override
  public void showServiceSelection(List<ServiceGroup> serviceGroups) {
    // The host activity must be a BaseActivity for this cast.
    new ServiceSelectionDialog((BaseActivity) getActivity(), serviceGroups,
        new ServiceSelectionDialog.SelectionListener() {
          @Override
          public void onServicesSelected(List<Service> services) {
            // An empty selection shows a warning and leaves the presenter uncalled; a non-empty
            // selection is passed on as chosen.
            if (services.size() == 0) {
              showWarning(R.string.no_actions_selected_alarm);
            } else {
              presenter.showServices(services);
            }
          }

          @Override
          public void onCancel() {
            // Cancel tells the presenter to hide its loading state.
            presenter.hideLoading();
          }
        }).show();
  }

  @Override
  public void showAssistanceFailed() {
    showError(R.string.assistance_request_failed);
  }

  @Override
  public void showColleaguesUnavailable() {
    showError(R.string.colleagues_not_available);
  }

  @Override
  public void showGeoLocation(String location) {
    // Turns the type label into a clickable pill with a pin icon that opens the location in a map
    // app.
    typeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_geo_pin, 0, 0, 0);
    typeText.setBackgroundResource(R.drawable.rounded_button_location);
    typeText.setClickable(true);
    typeText.setFocusable(true);
    typeText.setOnClickListener(view -> {
      final Intent intent = GeoIntents.createGeoIntent(location);

      // resolveActivity returns null when no installed app handles the geo intent; the click then
      // does nothing instead of throwing ActivityNotFoundException.
      if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
        startActivity(intent);
      }
    });
  }

  @Override
  public void showGeoCoordinates(Alarm alarm) {
    // Shows the current position alone when either coordinate is null, the last known one is
    // empty, or the two-argument call on the pair returns true.
    final String currentCoordinates = alarm.getGeoCoordinates();
    final String lastKnownCoordinates = alarm.getLastKnownGeoCoordinates();

    // If there is no last known geo position, or the current is the same, just show the current.
    if (lastKnownCoordinates == null
        || currentCoordinates == null
        || lastKnownCoordinates.length() <= 0
        || i.k.b.d_2.a(lastKnownCoordinates, currentCoordinates)) {
      // Only a non-empty current position is shown; applyAlarmColor then runs after
      // showGeoLocation, so the new pin icon also gets the contrasting tint.
      if (!TextUtils.isEmpty(currentCoordinates)) {
        showGeoLocation(currentCoordinates);
        applyAlarmColor(alarm.getColor());
      }
    } else {
      // In this branch only the click is replaced, opening the current coordinates; the pin and
      // background are not set.
      final String geoPositionText = alarm.getGeoCoordinates();

      typeText.setOnClickListener(view -> {
        final Intent intent = GeoIntents.createGeoIntent(geoPositionText);

        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
          startActivity(intent);
        }
      });
    }
  }

  @Override
  public void setTitle(final String title) {
    nameText.setText(title);
  }

  @Override
  public void showExternalApps(final List<ExternalAppConfiguration> configs) {
    // An empty list leaves all three buttons as they are.
    if (!configs.isEmpty()) {
      final int size = configs.size();
      // One config fills the first button, two fill both buttons, and three or more show only the
      // more-choices button, which opens a list of all of them.
      switch (size == 1 ? ChoiceCount.SINGLE
          : size == 2 ? ChoiceCount.PAIR : ChoiceCount.MULTIPLE) {
        case SINGLE:
          externalAppButton.setVisibility(View.VISIBLE);
          externalAppButton.setText(configs.get(0).name);
          externalAppButton.setOnClickListener(
              (v) -> presenter.openExternalApp(getContext(), configs.get(0)));
          break;
        case PAIR:
          externalAppButton.setVisibility(View.VISIBLE);
          externalAppButton.setText(configs.get(0).name);
          externalAppButton.setOnClickListener(
              (v) -> presenter.openExternalApp(getContext(), configs.get(0)));
          externalAppButton2.setVisibility(View.VISIBLE);
          externalAppButton2.setText(configs.get(1).name);
          externalAppButton2.setOnClickListener(
              (v) -> presenter.openExternalApp(getContext(), configs.get(1)));
          break;
        case MULTIPLE:
          moreChoicesButton.setVisibility(View.VISIBLE);
          moreChoicesButton.setOnClickListener(
              (v) -> showExternalAppChoices(configs));
          break;
      }
    }
  }

  /**
   * Lists the configs by name in list order, so the tapped row's index maps straight back to its
   * config in onExternalAppSelected.
   */
  public final void showExternalAppChoices(final List<ExternalAppConfiguration> configs) {
    final Activity activity = getActivity();
    final DialogBuilder dialog = new DialogBuilder(activity);

    final ArrayList<String> configNames = new ArrayList<>();

    for (final ExternalAppConfiguration config : configs) {
      configNames.add(config.name);
    }

    final ArrayAdapter<String> adapter =
        new ArrayAdapter<>(
            getActivity(),
            android.R.layout.simple_list_item_1,
            configNames);

    dialog.setTitleResource(R.string.more_choices_dialog_title);
    dialog.setListItems(adapter, -1, (parent, view, position, id) ->
        onExternalAppSelected(configs, dialog, parent, view, position, id));
    dialog.showCancelButton();
    dialog.show2();
  }

  public void onExternalAppSelected(final List<ExternalAppConfiguration> configs,
      final DialogBuilder dialog, final AdapterView<?> listView, final View itemView,
      final int itemIndex, final long itemId) {
    // Opens the chosen app through the presenter, then dismisses the dialog.
    final ExternalAppConfiguration selectedConfig = configs.get(itemIndex);

    presenter.openExternalApp(getContext(), selectedConfig);
    dialog.dialog.dismiss();
  }

  @Override
  public void setPatientSchedules(final List<PatientScheduleDto> schedules) {
    // Each call replaces the adapter. The menu item's visibility is updated here only if the menu
    // already exists; otherwise onCreateOptionsMenu sets it from this adapter.
    patientSchedules = new OngoingAlarmAdapter(getActivity(), schedules);

    if (scheduleMenuItem != null) {
      scheduleMenuItem.setVisible(!patientSchedules.isEmpty());
    }
  }

  @Override
  public void showIndoorPositions(Alarm alarm) {
    // A non-empty current position is shown; an empty one leaves the row as it was.
    final String currentIndoorPosition = alarm.getIndoorPositionName();
    final CharSequence lastKnownIndoorPosition = alarm.getLastKnownIndoorPosition();

    if (!TextUtils.isEmpty(currentIndoorPosition)) {
      indoorPositionText.setVisibility(View.VISIBLE);
      indoorPositionText.setText(currentIndoorPosition);
    }

    if (lastKnownIndoorPosition != null
        && currentIndoorPosition != null
        && lastKnownIndoorPosition.length() > 0
        && !i.k.b.d_2.a(lastKnownIndoorPosition, currentIndoorPosition)) {
      // The struck-through previous position appears only when both values are non-null, the last
      // known one is non-empty, and the two-argument call on the pair returns false.
      previousIndoorPositionText.setText(lastKnownIndoorPosition);
      previousIndoorPositionText.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void setActionButtonsVisible(final boolean visible) {
    // Fades the row in from transparent over 700 ms, but only if it is not already visible, so
    // repeated calls do not restart the fade.
    if (visible) {
      if (actionButtons.getVisibility() != View.VISIBLE) {
        actionButtons.setAlpha(0f);
        actionButtons.setVisibility(View.VISIBLE);
        actionButtons.animate()
            .alpha(1.0f)
            .setDuration(700);
      }
    } else {
      // Hiding is immediate, with no animation.
      actionButtons.setVisibility(View.GONE);
    }
  }

  /**
   * Resets all five rows first, so at most one stays highlighted.
   */
  public final void updateActionButton() {
    unhighlightField(acceptText);
    unhighlightField(presenceText);
    unhighlightField(reasonText);
    unhighlightField(actionText);
    unhighlightField(acknowledgeText);

    // Uses the same ordinal mapping as onPositiveClick; for ordinals outside 1–5 no row is
    // highlighted and the button keeps its old label.
    switch (alarmState.ordinal()) {
      case 1: // accept
        highlightField(acceptText);
        positiveButton.setText(R.string.alarm_accept);
        break;
      case 2: // presence
        highlightField(presenceText);
        positiveButton.setText(R.string.alarm_presence);
        break;
      case 3: // reason
        highlightField(reasonText);
        positiveButton.setText(R.string.reason);
        break;
      case 4: // action
        highlightField(actionText);
        positiveButton.setText(R.string.action);
        break;
      case 5: // acknowledge
        highlightField(acknowledgeText);
        positiveButton.setText(R.string.acknowledge);
        break;
    }
  }

  @Override
  public void onValueChanged(final String value) {
    // Each changed value from the listener registered in onResume is handed to the presenter.
    presenter.showMessage(value);
  }

  @Override
  public void onValueCleared(final String value) {
  }

  @Override
  public void showMessage(final String messageId) {
    // Cancels the revoke timer for this message id through messenger2.
    messenger2.cancelRevokeTimer(getActivity(), messageId);
  }

  @Override
  public ProgressDialog createWaitingDialog() {
    final String message = getResources().getString(R.string.waiting_for_call);
    // Indeterminate and cancelable, with an empty title.
    final ProgressDialog dialog =
        ProgressDialog.show(getActivity(), "", message, true, true);
    // Keeps the screen on while the waiting dialog is shown.
    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    return dialog;
  }

  @Override
  public void close() {
    // Removes the listener added in onResume before leaving, then pops this fragment off the back
    // stack.
    listener.removeValueListener(this);
    getFragmentManager().popBackStack();

    // When the fragment was opened with end_activity set, the whole host activity is closed too.
    if (endActivity) {
      getActivity().finish();
    }
  }

  /**
   * Size bucket for the external app list, chosen in showExternalApps.
   */
  public enum ChoiceCount {

    SINGLE, PAIR, MULTIPLE
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call, onCreateOptionsMenu is not invoked for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    inflater.inflate(R.menu.alarm_fragment_menu, menu);

    // The schedule item is shown only when an adapter exists and has entries; until
    // setPatientSchedules runs, the adapter is null and the item stays hidden.
    scheduleMenuItem = menu.findItem(R.id.menu_item_alarm);
    scheduleMenuItem.setVisible(patientSchedules != null && !patientSchedules.isEmpty());

    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    final int id = item.getItemId();

    switch (id) {
      // The item is visible only with a non-empty adapter, so the dialog lists at least one
      // schedule; OK has an empty handler and just closes.
      case R.id.menu_item_alarm:
        final DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setTitleResource(R.string.alarm_schedule_dialog);
        builder.setPrimaryButton(R.string.ok, v -> {
        });
        builder.setListItems(patientSchedules, -1, null);
        builder.show2();
        break;
    }

    // Always defers to the superclass result, even after handling the schedule item.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();

    // Marks the themed host activity as not visible and refreshes its toolbar, then tells the
    // presenter to hide its menu.
    final ThemedActivity themedActivity = (ThemedActivity) getActivity();
    themedActivity.activityVisible = false;
    themedActivity.presenter.activity = themedActivity;
    themedActivity.presenter.updateToolbar();
    this.presenter.hideMenu();
  }

  @Override
  public void onResume() {
    super.onResume();
    final BaseActivity activity = (BaseActivity) getActivity();
    // The host activity must be a BaseActivity, AlarmActivity and ThemedActivity for these casts;
    // the show-when-locked and dismiss-keyguard window flags are cleared.
    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    ((AlarmActivity) getActivity()).setCurrentFragment(this);
    final BaseActivity baseActivity = (BaseActivity) getActivity();
    baseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    baseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    // Registers for value changes while resumed; close removes the registration.
    listener.addValueListener(this);
    final ThemedActivity themedActivity = (ThemedActivity) getActivity();
    themedActivity.activityVisible = true;
    themedActivity.presenter.activity = themedActivity;
    themedActivity.presenter.updateToolbar();
    // After the activity is marked visible and its toolbar refreshed, the presenter's showOffline
    // and clearSession run on each resume.
    presenter.showOffline();
    presenter.clearSession();
  }
}
