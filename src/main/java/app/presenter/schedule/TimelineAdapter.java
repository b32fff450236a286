/*
 * Binds a list of ScheduleItem entries to RecyclerView rows for a timeline. Visits and activities
 * get a full appointment layout, and shift or schedule start and stop markers get a compact marker
 * layout. getItemViewType picks the layout from the type's ordinal, onCreateViewHolder inflates
 * it, and the holder looks up only the views that layout contains. onBindViewHolder then fills
 * those views. An appointment row reads the row before it to decide on a date header and a travel
 * time, so the items are expected in time order. Display options come from ApplicationSettings and
 * the session preferences, and taps go to the listener field.
 */
package app.presenter.schedule;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;

import app.di.component.AppComponent;
import app.model.lockitem.ScheduleItem;
import app.session.SessionUserPrefs;
import app.alarm.presenter.ItemListView;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;

public class TimelineAdapter extends RecyclerView.Adapter {

  public final Context context;
  /**
   * Read on every bind and count call; callers replace or edit it and must then notify the
   * adapter.
   */
  public ArrayList<ScheduleItem> items = new ArrayList<>();
  /**
   * Called from every row tap, so it must be set before rows can be tapped, or the tap throws a
   * NullPointerException.
   */
  public OnTimelineItemClickListener listener;
  /**
   * Supplies the approve-checkbox state and receives checkbox taps, so it must be set before
   * appointment rows are bound.
   */
  public TimelineFragment presenter;
  /**
   * Fetched once from the application component when the adapter is constructed.
   */
  public ApplicationSettings settings
      = ((AppComponent) TESApp.appComponent).getApplicationSettings();

  public SessionUserPrefs session = ((AppComponent) TESApp.appComponent).getSessionState();

  public TimelineAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    int layoutId = -1;
    switch (viewType) {
      case 0:
        layoutId = R.layout.list_item_timeline;
        break;
      case 1:
        layoutId = R.layout.list_item_timeline_workshift;
        break;
    }
    View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    return new TimelineViewHolder(v, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every holder comes from onCreateViewHolder, so this cast always matches.
    TimelineViewHolder appointmentHolder = (TimelineViewHolder) holder;
    ScheduleItem item = items.get(position);

    if (item.type == ScheduleItem.ItemType.Visit ||
        item.type == ScheduleItem.ItemType.Activity) {
      // Holders are recycled, so the click and checkbox listeners read this field at tap time to
      // act on the row currently shown.
      appointmentHolder.item = item;

      // A recycled view keeps its last visibility, so both views are hidden first and shown again
      // only when this item needs them.
      appointmentHolder.newDayText.setVisibility(View.GONE);
      appointmentHolder.approveCheckbox.setVisibility(View.GONE);
      // The first row always gets a date header and no travel time; a later row gets a header only
      // when its day differs from the previous row's.
      if (position > 0) {
        ScheduleItem previousItem = items.get(position - 1);
        if (!AppUtils.isSameDay(previousItem.startTime, item.startTime)) {
          appointmentHolder.newDayText.setVisibility(View.VISIBLE);
          appointmentHolder.newDayText
              .setText(AppUtils.formatDate(item.startTime, context));
        }

        // Show travel mode icon
        appointmentHolder.travelTimeText.setVisibility(View.VISIBLE);
        bindTravelIcon(item, appointmentHolder);

        // The preference defaults to "1" when unset; the travel text is filled only when the value
        // is exactly "1".
        String showTravel = session.mPreferences.getString("ShowTravelTime", "1");
        if (showTravel.equals("1")) {
          // Add calculated travel time.
          int travelTime = 0;
          // Travel time runs from the end of the previous item to this start. For example, a
          // previous item at 08:00 lasting 30 minutes and this one at 08:45 gives 15, shown as
          // "15" plus the minute abbreviation.
          Date earliestStartDate =
              AppUtils.addMinutes(previousItem.startTime, previousItem.durationMinutes);
          // An unset start at or before the epoch leaves travelTime at 0, which formatDuration
          // renders as "0" plus the minute abbreviation.
          if (item.startTime
              .compareTo(new Date(0)) > 0)
            travelTime = AppUtils.minutesBetween(earliestStartDate, item.startTime);

          appointmentHolder.travelTimeText.setText(formatDuration(travelTime));
        }
      } else {
        appointmentHolder.newDayText.setVisibility(View.VISIBLE);
        appointmentHolder.newDayText
            .setText(AppUtils.formatDate(item.startTime, context));
        appointmentHolder.travelTimeText.setVisibility(View.GONE);
      }

      String startText;
      // A started item always shows the "started" text. Otherwise the "start" text shows only when
      // the visit-time setting is on, and the text is empty when it is off.
      if (item.started && (!settings.getShowVisitTime() || settings.getShowVisitTime())) {
        startText = String.format(context.getString(R.string.timeline_started), item.startTimeText);
      } else {
        if (settings.getShowVisitTime()) {
          startText = String.format(context.getString(R.string.timeline_start), item.startTimeText);
        } else {
          appointmentHolder.startText.setVisibility(View.VISIBLE);
          startText = String.format("", "");
        }
      }
      appointmentHolder.startText.setText(startText);
      appointmentHolder.titleText.setText(item.title);

      if (item.type == ScheduleItem.ItemType.Visit) {
        if (!TextUtils.isEmpty(item.departmentName)) {
          appointmentHolder.departmentText.setVisibility(View.VISIBLE);
          appointmentHolder.departmentText.setText(item.departmentName);
        } else {
          appointmentHolder.departmentText.setVisibility(View.GONE);
        }
      } else {
        appointmentHolder.departmentText.setVisibility(View.GONE);
      }

      // Done items always show a duration. Other items show one only when it is positive and the
      // "ShowPlannedVisitTime" preference (default "1") is "1".
      if ((item.durationMinutes > 0
          && session.mPreferences.getString("ShowPlannedVisitTime", "1").equals("1"))
          || item.done) {
        appointmentHolder.durationText.setVisibility(View.VISIBLE);
        appointmentHolder.durationDescriptorText.setVisibility(View.VISIBLE);
        // Worked values: 150 minutes gives "2:30", 120 gives "2", 75 gives "75", and 45 gives
        // "45".
        int hours = item.durationMinutes / 60;
        int minutes = item.durationMinutes % 60;
        String durationString;
        if (hours > 1) {
          durationString = String.valueOf(hours);
          if (minutes > 0) {
            durationString = new StringBuilder(durationString)
                .append(String.format(":%02d", minutes)).toString();
          }
        } else if (hours == 1) {
          durationString = String.valueOf(minutes + 60);
        } else {
          durationString = String.valueOf(minutes);
        }
        // An item that is started but not done shows its duration in italics.
        appointmentHolder.durationText.setText((item.started && !item.done)
            ? Html.fromHtml("<i>" + durationString + "</i>")
            : Html.fromHtml(durationString));
        // The same hours > 1 test picks the unit, so durations from 60 to 119 minutes are labelled
        // as minutes, matching the 60-based number above.
        appointmentHolder.durationDescriptorText
            .setText((item.durationMinutes / 60) > 1 ? R.string.abbr_hour : R.string.abbr_minutes);
      } else {
        // INVISIBLE hides the text but keeps its space in the row.
        appointmentHolder.durationText.setVisibility(View.INVISIBLE);
        appointmentHolder.durationDescriptorText.setVisibility(View.INVISIBLE);
      }

      if (item.type == ScheduleItem.ItemType.Visit) {
        // Only visits, and only while the presenter's adapter mode ordinal is 2 or 3, can show the
        // checkbox. It replaces the status icon for done items that are neither approved nor
        // attested.
        switch (((ItemListView) presenter.presenter).getAdapter().ordinal()) {
          case 2:
          case 3:
            // Show approve checkbox
            if (item.done && !item.approved && !item.attested) {
              appointmentHolder.statusIcon.setVisibility(View.GONE);
              appointmentHolder.approveCheckbox.setVisibility(View.VISIBLE);
              // The checked state is taken from the presenter for this item's id on every bind, so
              // recycled checkboxes show the right state.
              appointmentHolder.approveCheckbox
                  .setChecked(((ItemListView) presenter.presenter)
                      .isValidQuery(appointmentHolder.item.id));
            } else {
              appointmentHolder.approveCheckbox.setVisibility(View.GONE);
              bindStatusIcon(item, appointmentHolder);
            }
            break;
          default:
            appointmentHolder.approveCheckbox.setVisibility(View.GONE);
            bindStatusIcon(item, appointmentHolder);
        }
      } else {
        bindStatusIcon(item, appointmentHolder);
      }

      // The null check short-circuits. bindKeyInfo fills the key view and returns whether anything
      // should be shown, and the divider follows that result.
      if (item.keyInfo != null && item.keyInfo.bindKeyInfo(context, appointmentHolder.keyInfo)) {
        appointmentHolder.divider.setVisibility(View.VISIBLE);
      } else {
        appointmentHolder.divider.setVisibility(View.GONE);
        appointmentHolder.keyInfo.setVisibility(View.GONE);
      }

      if (item.done) {
        // Done rows are drawn at half opacity; other rows reset to full, because recycled rows
        // keep their alpha.
        appointmentHolder.background.setAlpha(0.5f);
      } else {
        appointmentHolder.background.setAlpha(1);
      }

      if (item.hasCoWorker) {
        appointmentHolder.doubleStaffingIcon.setVisibility(View.VISIBLE);
        // The mirrored icon marks a row that is not the main visit of a shared visit.
        appointmentHolder.doubleStaffingIcon.setImageResource(
            item.mainVisit ? R.drawable.ic_group_of_two_users : R.drawable.ic_group_of_two_users_mirrored);
      } else {
        appointmentHolder.doubleStaffingIcon.setVisibility(View.GONE);
      }

      // Both views are reset before the type-specific code, because recycled rows keep their
      // earlier state.
      appointmentHolder.subtitleText.setVisibility(View.VISIBLE);
      appointmentHolder.exceptionReasonText.setVisibility(View.GONE);
      if (item.type == ScheduleItem.ItemType.Activity) {
        if (TextUtils.isEmpty(item.subtitle)) {
          appointmentHolder.subtitleText.setVisibility(View.GONE);
        }
        appointmentHolder.subtitleText.setText(item.subtitle);

        // A colour of -1 is the ARGB value 0xFFFFFFFF, opaque white, for the activity text on the
        // activity background.
        applyColors(-1, -1, appointmentHolder,
                ContextCompat.getDrawable(context, R.drawable.selector_timeline_activity));
      } else {
        if (TextUtils.isEmpty(item.subtitle)) {
          appointmentHolder.subtitleText.setVisibility(View.GONE);
        } else {
          appointmentHolder.subtitleText.setText(item.subtitle);
        }
        if (item.hasException) {
          appointmentHolder.exceptionReasonText.setVisibility(View.VISIBLE);
        }

        applyColors(ContextCompat.getColor(context, R.color.timeline_primary),
                context.getColor(R.color.timeline_secondary), appointmentHolder,
                context.getDrawable(R.drawable.rounded_corner_white_bg_pressed));
      }
    } else {
      // Italic is set first so a recycled marker row loses any earlier bold; only a shift start
      // then switches to bold.
      appointmentHolder.startText.setTypeface(null, Typeface.ITALIC);
      // Start markers show the start line and stop markers show the stop line; the other line is
      // hidden for recycled rows.
      if (item.type == ScheduleItem.ItemType.WorkShiftStart ||
          item.type == ScheduleItem.ItemType.ScheduleStart) {
        appointmentHolder.startTimeline.setVisibility(View.VISIBLE);
        appointmentHolder.stopTimeline.setVisibility(View.GONE);
        if (item.type == ScheduleItem.ItemType.WorkShiftStart) {
          appointmentHolder.startText.setTypeface(null, Typeface.BOLD);
          appointmentHolder.startText.setText(context.getString(R.string.workshift_start,
              formatTimeWithText(item.startTimeText, item.startTime)));
        } else {
          appointmentHolder.startText.setText(context.getString(R.string.schedule_start,
              formatTimeWithText(item.startTimeText, item.startTime)));
        }
      } else {
        appointmentHolder.startTimeline.setVisibility(View.GONE);
        appointmentHolder.stopTimeline.setVisibility(View.VISIBLE);
        if (item.type == ScheduleItem.ItemType.WorkShiftStop) {
          appointmentHolder.startText.setText(context.getString(R.string.workshift_stop,
              formatTimeWithText(item.startTimeText, item.startTime)));
        } else {
          appointmentHolder.startText.setText(context.getString(R.string.schedule_stop,
              formatTimeWithText(item.startTimeText, item.startTime)));
        }
      }
      // Marker rows are made non-clickable; their holder item is never assigned by this method.
      appointmentHolder.itemView.setClickable(false);
    }
  }

  /**
   * Prefixes the given text with the formatted date and a space, for the marker labels.
   */
  public final String formatTimeWithText(String text, Date dateTime) {
    return AppUtils.formatDate(dateTime, context) + " " + text;
  }

  /**
   * For example, 75 gives "1 <hour> 15 <minute>" and 60 gives "1 <hour> " with a trailing space.
   * An input of 0 or -5 gives "0 <minute>", because -5/60 truncates to 0 and Math.max clamps the
   * remainder.
   */
  public final String formatDuration(int minutes) {
    int hours = minutes / 60;
    int remainderMinutes = minutes % 60;
    StringBuilder builder = new StringBuilder();

    if (hours > 0) {
      builder.append(hours).append(" ").append(context.getString(R.string.abbr_hour)).append(" ");
    }

    // Minutes are also written when there are no hours, so a zero duration still produces text.
    if (remainderMinutes > 0 || hours == 0) {
      builder.append(Math.max(0, remainderMinutes)).append(" ")
          .append(context.getString(R.string.abbr_minutes));
    }

    return builder.toString();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int i) {
    // Ordinals 0 and 5 map to the appointment layout (0) and ordinals 1 to 4 map to the marker
    // layout (1); both numbers feed the switches in onCreateViewHolder and in the holder.
    switch (items.get(i).type.ordinal()) {
      case 0:
      case 5:
        return 0;
      case 1:
      case 2:
      case 3:
      case 4:
        return 1;
      default:
        return -1;
    }
  }

  /**
   * Precedence is attested, then approved, then cancelled, then done, then planned, then started.
   * An item with none of these gets a hidden icon, and activities use the alternate done and
   * ongoing icons.
   */
  public final void bindStatusIcon(ScheduleItem item, TimelineViewHolder appointmentHolder) {
    appointmentHolder.statusIcon.setVisibility(View.VISIBLE);
    if (item.attested) {
      appointmentHolder.statusIcon.setImageResource(R.drawable.ic_list_attested);
    } else {
      if (item.approved) {
        appointmentHolder.statusIcon.setImageResource(R.drawable.ic_list_approved);
      } else {
        if (item.cancelled) {
          appointmentHolder.statusIcon.setImageResource(R.drawable.ic_list_skipped);
        } else if (item.done) {
          if (item.type.equals(ScheduleItem.ItemType.Activity)) {
            appointmentHolder.statusIcon.setImageResource(R.drawable.ic_list_done_alt);
          } else {
            appointmentHolder.statusIcon.setImageResource(R.drawable.ic_list_done);
          }
        } else if (item.planned) {
          appointmentHolder.statusIcon.setImageResource(R.drawable.ic_list_planned);
        } else if (item.started) {
          if (item.type.equals(ScheduleItem.ItemType.Activity)) {
            appointmentHolder.statusIcon.setImageResource(R.drawable.ic_list_ongoing_alt);
          } else {
            appointmentHolder.statusIcon.setImageResource(R.drawable.ic_list_ongoing);
          }
        } else {
          appointmentHolder.statusIcon.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Sets both text colours and the row background, so every bind overwrites what a recycled row
   * had.
   */
  public void applyColors(int primaryColor, int secondaryColor, TimelineViewHolder appointmentHolder, Drawable background) {
    appointmentHolder.durationText
        .setTextColor(primaryColor);
    appointmentHolder.durationDescriptorText
        .setTextColor(primaryColor);
    appointmentHolder.startText
        .setTextColor(secondaryColor);
    appointmentHolder.titleText
        .setTextColor(primaryColor);
    appointmentHolder.subtitleText
        .setTextColor(secondaryColor);
    appointmentHolder.background
        .setBackground(background);
  }

  public final void bindTravelIcon(ScheduleItem item, TimelineViewHolder appointmentHolder) {
    int resourceId = 0;
    // Ordinals 0 to 2 pick car, bike or walk. Any other ordinal leaves 0, which sets no drawable.
    switch (item.travelMode.ordinal()) {
      case 0:
        resourceId = R.drawable.ic_travel_car;
        break;
      case 1:
        resourceId = R.drawable.ic_travel_bike;
        break;
      case 2:
        resourceId = R.drawable.ic_travel_walk;
        break;
    }
    appointmentHolder.travelTimeText.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
  }

  public interface OnTimelineItemClickListener {
    void onItemClick(ScheduleItem item);
  }

  /**
   * Only the views of the inflated layout are looked up, so a marker holder has null appointment
   * fields and binding must touch only its start text and timeline views.
   */
  public class TimelineViewHolder extends RecyclerView.ViewHolder {

    public ScheduleItem item;
    public TextView startText;
    public TextView titleText;
    public TextView newDayText;
    public TextView departmentText;
    public View background;
    public TextView travelTimeText;
    public TextView subtitleText;
    public TextView durationText;
    public TextView durationDescriptorText;
    public ImageView statusIcon;
    public ImageView doubleStaffingIcon;
    public CheckBox approveCheckbox;
    public View startTimeline;
    public View stopTimeline;
    public View keyInfo;
    public View divider;
    public TextView exceptionReasonText;

    public TimelineViewHolder(View itemView, int viewType) {
      super(itemView);
      // The listener reads item when tapped, not when created, so it follows the holder's current
      // binding.
      itemView.setOnClickListener(v -> listener.onItemClick(item));
      switch (viewType) {
        case 0: {
          startText = (TextView) itemView.findViewById(R.id.start_text);
          titleText = (TextView) itemView.findViewById(R.id.title);
          newDayText = (TextView) itemView.findViewById(R.id.new_day);
          departmentText = (TextView) itemView.findViewById(R.id.department);
          background = itemView.findViewById(R.id.background);
          travelTimeText = (TextView) itemView.findViewById(R.id.travel_time);
          subtitleText = (TextView) itemView.findViewById(R.id.subtitle);
          durationText = (TextView) itemView.findViewById(R.id.duration);
          durationDescriptorText = (TextView) itemView.findViewById(R.id.duration_descriptor);
          statusIcon = (ImageView) itemView.findViewById(R.id.status_icon);
          approveCheckbox = (CheckBox) itemView.findViewById(R.id.approve_checkbox);
          // A checkbox tap hands the bound item's id to the presenter; the checked state is
          // restored from the presenter on the next bind.
          approveCheckbox.setOnClickListener(
              v -> presenter.submitPassword(item.id));
          doubleStaffingIcon = (ImageView) itemView.findViewById(R.id.double_staffing);
          TextView locationNameText = (TextView) itemView.findViewById(R.id.key_nbr);
          TextView keyRingLocationText = (TextView) itemView.findViewById(R.id.gate_key);

          ImageView lockIcon = (ImageView) itemView.findViewById(R.id.lock_icon);
          ImageView lockGateIcon = (ImageView) itemView.findViewById(R.id.lock_gate_icon);

          keyInfo = itemView.findViewById(R.id.key_info);
          divider = itemView.findViewById(R.id.divider);
          exceptionReasonText = (TextView) itemView.findViewById(R.id.exception_reason);
          break;
        }
        case 1: {
          startText = (TextView) itemView.findViewById(R.id.start_text);
          startTimeline = itemView.findViewById(R.id.timeline_start);
          stopTimeline = itemView.findViewById(R.id.timeline_stop);
          break;
        }
      }
    }
  }
}
