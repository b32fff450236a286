/*
 * Shows a mixed list of alarms and presences as two kinds of rows and routes taps on them to the
 * listener. c picks a row kind for each item. g inflates the matching layout and wires the
 * external-app labels once per row. f fills in the row texts for each position. Click handlers
 * look up their item again when tapped, so they follow whatever items holds at that moment. The
 * external-app labels depend on how many entries externalApps has when a row is created: one app
 * gets its own label, two get one label each, and more share a single chooser label.
 */
package app.alarms.presenter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.obrevia.ObreViaFragment;
import app.util.AppUtils;

import java.util.List;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.Presence;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;

/**
 * Adapter for the alarm list
 */
public class AlarmListAdapter extends RecyclerView.d_2<RecyclerView.a0>
{
  /**
   * Chosen in g from the size of externalApps: 1 gives SINGLE, 2 gives PAIR, and any larger size
   * gives MULTIPLE. g only picks a mode after ruling out a null or empty list.
   */
  public enum ExternalAppLayoutMode
  {
    SINGLE,
    PAIR,
    MULTIPLE
  }

  /**
   * Holds alarms and presences in display order. c treats each Alarm as an alarm row and every
   * other entry as a presence row, which f casts to Presence, so any other object placed here
   * throws ClassCastException on bind.
   */
  public List<Object> items;
  /**
   * Every click casts this to ObreViaFragment, so a listener of any other type throws
   * ClassCastException when tapped.
   */
  public AlarmListListener listener;
  /**
   * Read at two different times: g uses its size and names to lay out each row when the row is
   * created, and the click handlers read the field again when tapped. It should therefore be set
   * before rows are created and keep the same entries while they are shown.
   */
  public List<ExternalAppConfiguration> externalApps;

  /**
   * Returns 0 while items is null, so an adapter without a list shows no rows; c and f need items
   * to be set before any row exists.
   */
  @Override
  public int a()
  {
    return items != null ? items.size() : 0;
  }

  /**
   * Row kind for a position: 0 for an Alarm, 1 for anything else. These are the two values g
   * builds rows for.
   */
  @Override
  public int c(final int position)
  {
    return items.get(position) instanceof Alarm ? 0 : 1;
  }

  /**
   * Fills one row and ignores a null holder. Case 0 expects an AlarmViewHolder and an Alarm at
   * that position; case 1 expects a PresenceViewHolder and a Presence. The casts throw
   * ClassCastException if the two kinds disagree.
   */
  @Override
  public void f(final RecyclerView.a0 holder, int position)
  {
    if(holder != null)
    {
      switch(holder.f)
      {
        case 0:
          AlarmViewHolder alarmViewHolder = (AlarmViewHolder) holder;
          Alarm alarm = (Alarm) items.get(position);

          alarmViewHolder.alarmTypeView.setText(alarm.getTypeDescription());
          alarmViewHolder.alarmTypeView.setTextColor(AppUtils.parseAlarmColor(alarmViewHolder.context, alarm.getColor()));
          // Renders the name followed by the code in parentheses; for example a name N and code 12
          // show as N (12).
          alarmViewHolder.nameView.setText(String.format("%s (%s)", alarm.getPersonNameOrCode(), alarm.getCode()));
          alarmViewHolder.timeView.setText(AppUtils.formatRelativeTime(alarm.getTimeReceived(), alarmViewHolder.context.getString(R.string.now), true));

          // The alarm is fetched again from items at tap time through the holder's e(), not taken
          // from the bind above, so the handler follows list changes made after binding. It is set
          // on every bind because a new setOnClickListener call replaces the previous handler.
          alarmViewHolder.itemView.setOnClickListener(_v ->
              ((ObreViaFragment) listener).openAlarm((Alarm) items.get(alarmViewHolder.e())));
          break;
        case 1:
          PresenceViewHolder presenceViewHolder = (PresenceViewHolder) holder;
          Presence presence = (Presence) items.get(position);

          presenceViewHolder.nameView.setText(presence.getPresence());
          presenceViewHolder.timeView.setText(AppUtils.formatRelativeTime(presence.getPresenceTime(), presenceViewHolder.context.getString(R.string.now), true));
          // The enabled state is set here and again in each branch below: a paused presence ends
          // up disabled and a running one enabled.
          presenceViewHolder.acknowledgeButton.setEnabled(!presence.isPause());
          // Each branch sets text, text color and enabled state, so nothing from an earlier bind
          // of this holder carries over. The paused branch sets no click listener and relies on
          // the button being disabled.
          if(presence.isPause())
          {
            presenceViewHolder.acknowledgeButton.setEnabled(false);
            presenceViewHolder.acknowledgeButton.setText(R.string.player_paused);
            int color = presenceViewHolder.context.getResources().getColor(R.color.black);
            presenceViewHolder.acknowledgeButton.setTextColor(color);
          }
          else
          {
            presenceViewHolder.acknowledgeButton.setEnabled(true);
            presenceViewHolder.acknowledgeButton.setText(R.string.finish_presence);
            // Restores the colors captured in the PresenceViewHolder constructor, undoing the
            // black text set if this holder last showed a paused presence.
            presenceViewHolder.acknowledgeButton.setTextColor(presenceViewHolder.defaultButtonTextColors);
            presenceViewHolder.acknowledgeButton.setOnClickListener(_v ->
                ((ObreViaFragment) listener).onPresenceSelected((Presence) items.get(presenceViewHolder.e())));
          }
          break;
      }
    }
  }

  /**
   * Creates a row for kind 0 (alarm layout) or kind 1 (presence layout). When externalApps has
   * entries, it also shows the external-app block and wires its labels once for the life of the
   * row. The handlers are attached here rather than in f, and they look up the row's item when
   * tapped. The labels and the mode, however, reflect externalApps as it was at creation.
   */
  @Override
  public RecyclerView.a0 g(final ViewGroup parent, final int viewType)
  {
    // Only kinds 0 and 1 assign a holder, matching the two values c returns.
    RecyclerView.a0 viewHolder = null;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch(viewType)
    {
      case 0:
        View alarmView = inflater.inflate(R.layout.list_item_ongoing_alarm, parent, false);
        AlarmViewHolder alarmViewHolder = new AlarmViewHolder(alarmView, parent.getContext());
        viewHolder = alarmViewHolder;

        // With a null or empty list the block keeps the visibility it has in the layout, and no
        // label gets a handler.
        if(externalApps != null && !externalApps.isEmpty())
        {
          alarmViewHolder.externalAppBlock.setVisibility(View.VISIBLE);
          ExternalAppLayoutMode mode;
          // Example: three apps fall to the default case and give MULTIPLE, so a single label
          // opens a chooser with the whole list instead of showing one label per app.
          switch(externalApps.size())
          {
            case 1:
              mode = ExternalAppLayoutMode.SINGLE;
              break;
            case 2:
              mode = ExternalAppLayoutMode.PAIR;
              break;
            default:
              mode = ExternalAppLayoutMode.MULTIPLE;
          }

          switch(mode)
          {
            case SINGLE:
              showBoldLabel(alarmViewHolder.externalAppTextOne, externalApps.get(0).name);
              // Alarm rows pass the ID of the alarm's person to the external app; presence rows
              // below pass the value of getPersonSsn instead.
              alarmViewHolder.externalAppTextOne.setOnClickListener(_v -> {
                Alarm alarm = (Alarm) items.get(alarmViewHolder.e());
                ((ObreViaFragment) listener).launchExternalApp(alarm.getPerson().getID(), externalApps.get(0));
              });
              break;
            case MULTIPLE:
              showBoldLabel(alarmViewHolder.externalAppTextOne, alarmViewHolder.externalAppTextOne.getResources().getString(R.string.more_choices));
              alarmViewHolder.externalAppTextOne.setOnClickListener(_v -> {
                Alarm alarm = (Alarm) items.get(alarmViewHolder.e());
                ((ObreViaFragment) listener).showExternalAppChooser(externalApps, alarm.getPerson().getID());
              });
              break;
            case PAIR:
              showBoldLabel(alarmViewHolder.externalAppTextOne, externalApps.get(0).name);
              alarmViewHolder.externalAppTextOne.setOnClickListener(_v -> {
                Alarm alarm = (Alarm) items.get(alarmViewHolder.e());
                ((ObreViaFragment) listener).launchExternalApp(alarm.getPerson().getID(), externalApps.get(0));
              });

              // The second label is made visible only in PAIR mode; in the other modes g never
              // touches it.
              showBoldLabel(alarmViewHolder.externalAppTextTwo, externalApps.get(1).name);
              alarmViewHolder.externalAppTextTwo.setOnClickListener(_v -> {
                Alarm alarm = (Alarm) items.get(alarmViewHolder.e());
                ((ObreViaFragment) listener).launchExternalApp(alarm.getPerson().getID(), externalApps.get(1));
              });
              break;
          }
        }
        break;
      case 1:
        View presenceView = inflater.inflate(R.layout.list_item_presence, parent, false);
        PresenceViewHolder presenceViewHolder = new PresenceViewHolder(presenceView, parent.getContext());
        viewHolder = presenceViewHolder;

        // Same mode choice and wiring as the alarm branch. The only difference is the identifier
        // passed on, which here comes from getPersonSsn.
        if(externalApps != null && !externalApps.isEmpty())
        {
          presenceViewHolder.externalAppBlock.setVisibility(View.VISIBLE);
          final ExternalAppLayoutMode mode;
          switch(externalApps.size())
          {
            case 1:
              mode = ExternalAppLayoutMode.SINGLE;
              break;
            case 2:
              mode = ExternalAppLayoutMode.PAIR;
              break;
            default:
              mode = ExternalAppLayoutMode.MULTIPLE;
          }

          switch(mode)
          {
            case SINGLE:
              showBoldLabel(presenceViewHolder.externalAppTextOne, externalApps.get(0).name);
              presenceViewHolder.externalAppTextOne.setOnClickListener(_v -> {
                Presence presence = (Presence)items.get(presenceViewHolder.e());
                ((ObreViaFragment) listener).launchExternalApp(presence.getPersonSsn(), externalApps.get(0));
              });
              break;
            case MULTIPLE:
              showBoldLabel(presenceViewHolder.externalAppTextOne, presenceViewHolder.externalAppTextOne.getResources().getString(R.string.more_choices));
              presenceViewHolder.externalAppTextOne.setOnClickListener(_v -> {
                Presence presence = (Presence)items.get(presenceViewHolder.e());
                ((ObreViaFragment) listener).showExternalAppChooser(externalApps, presence.getPersonSsn());
              });
              break;
            case PAIR:
              showBoldLabel(presenceViewHolder.externalAppTextOne, externalApps.get(0).name);
              presenceViewHolder.externalAppTextOne.setOnClickListener(_v -> {
                Presence presence = (Presence)items.get(presenceViewHolder.e());
                ((ObreViaFragment) listener).launchExternalApp(presence.getPersonSsn(), externalApps.get(0));
              });

              showBoldLabel(presenceViewHolder.externalAppTextTwo, externalApps.get(1).name);
              presenceViewHolder.externalAppTextTwo.setOnClickListener(_v -> {
                Presence presence = (Presence)items.get(presenceViewHolder.e());
                ((ObreViaFragment) listener).launchExternalApp(presence.getPersonSsn(), externalApps.get(1));
              });
              break;
          }
        }
        break;
    }

    return viewHolder;
  }

  /**
   * Makes the label visible and sets its text in bold, keeping the label's current typeface
   * family. g calls it for each label it turns on.
   */
  public final void showBoldLabel(TextView view, String text)
  {
    view.setVisibility(View.VISIBLE);
    Typeface face = view.getTypeface();
    view.setTypeface(face, Typeface.BOLD);
    view.setText(text);
  }

  /**
   * List item alarm container view holder
   */
  public static class AlarmViewHolder extends RecyclerView.a0
  {
    /**
     * Looked up once by id in the constructor and reused on every bind of this holder.
     */
    public final TextView alarmTypeView, nameView, timeView;
    public final View itemView;
    /**
     * Context of the parent the row was inflated into, used by f for colors and strings.
     */
    public final Context context;
    public final ConstraintLayout externalAppBlock;
    /**
     * Shows the single app, the first app of a pair, or the more-choices label; externalAppTextTwo
     * only ever shows the second app of a pair.
     */
    public final TextView externalAppTextOne;
    public final TextView externalAppTextTwo;

    public AlarmViewHolder(final View itemView, Context context)
    {
      super(itemView);
      this.context = context;
      timeView = itemView.findViewById(R.id.time);
      alarmTypeView = itemView.findViewById(R.id.alarm_type);
      nameView = itemView.findViewById(R.id.person_name);
      this.itemView = itemView;
      externalAppBlock = itemView.findViewById(R.id.ongoing_alarm_external_app_block);
      externalAppTextOne = itemView.findViewById(R.id.external_app_textview_one);
      externalAppTextTwo = itemView.findViewById(R.id.external_app_textview_two);
      TextView launchExternalApp = itemView.findViewById(R.id.launch_external_app);
    }
  }

  /**
   * List item presence container view holder
   */
  public static class PresenceViewHolder extends RecyclerView.a0
  {
    public final TextView timeView, nameView;
    public final Button acknowledgeButton;
    /**
     * Text colors the button had when inflated, taken before any bind changes them, so f can
     * restore them when a holder that showed a paused presence is reused for a running one.
     */
    public final ColorStateList defaultButtonTextColors;
    public final Context context;
    public final ConstraintLayout externalAppBlock;
    public final TextView externalAppTextOne;
    public final TextView externalAppTextTwo;

    public PresenceViewHolder(final View itemView, Context context)
    {
      super(itemView);
      this.context = context;
      timeView = itemView.findViewById(R.id.time);
      nameView = itemView.findViewById(R.id.person_name);
      acknowledgeButton = itemView.findViewById(R.id.acknowledge_button);
      defaultButtonTextColors = acknowledgeButton.getTextColors();
      externalAppBlock = itemView.findViewById(R.id.ongoing_alarm_external_app_block);
      externalAppTextOne = itemView.findViewById(R.id.external_app_textview_one);
      externalAppTextTwo = itemView.findViewById(R.id.external_app_textview_two);
      TextView launchExternalApp = itemView.findViewById(R.id.launch_external_app);
    }
  }

  /**
   * Receiver of the list item actions
   */
  public interface AlarmListListener
  {
  }
}
