/*
 * Lists colleagues grouped under department headers: a row flagged isFirst becomes a header and
 * any other row a colleague entry. Three constructor flags decide whether the presence text, the
 * chat icon with its unseen-message badge, and the schedule icon appear. Rows forward call, chat
 * and schedule taps to the listener, which is cast to ColleaguesFragment. Both lists are set from
 * outside before notifying.
 */
package o.a.b.o.colleagues;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import java.util.List;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.ChatMessageUnseen;
import se.dravavia.utforarapp.data.models.ColleagueInfo;

public class ColleaguesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Context context;
  public final boolean showPresence;
  /**
   * Unlike the other two flags this one is not final, so it can change after construction; the
   * next bind applies the new value.
   */
  public boolean showChat;
  public final boolean showSchedule;
  /**
   * Read only while showChat is true; it must then be non-null, because each colleague row
   * iterates it.
   */
  public List<ChatMessageUnseen> unseenCounts;
  /**
   * Null means zero rows; each item is either a header or a colleague row, according to isFirst.
   */
  public List<ColleagueItem> colleagues;

  /**
   * The argument order is chat, presence, schedule, which differs from the field order; swapping
   * arguments enables the wrong features.
   */
  public ColleaguesAdapter(Context context, boolean showChat, boolean showPresence, boolean showShedule) {
    this.context = context;
    this.showPresence = showPresence;
    this.showChat = showChat;
    this.showSchedule = showShedule;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;

    // Header rows use list_header_colleague; every other type uses list_item_colleagues.
    if (viewType == VIEW_HEADER) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_colleague, parent, false);
      viewHolder = new HeaderViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_colleagues, parent, false);
      viewHolder = new ColleagueViewHolder(view);
    }

    return viewHolder;
  }

  public ColleagueClickListener listener;

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ColleagueItem colleagueItem = colleagues.get(position);
    ColleagueInfo colleague = colleagueItem.colleague;
    // Null or invalid colleagues, headers included, keep their slot, but the row is hidden.
    if (colleague != null && colleague.isValid()) {

      holder.itemView.setVisibility(View.VISIBLE);
      if (colleagueItem.isFirst) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        // An empty or null department name falls back to the localised other string.
        String departmentName = TextUtils.isEmpty(colleague.getDepartmentName()) ?
          context.getString(R.string.other) : colleague.getDepartmentName();
        viewHolder.titleView.setText(departmentName);

      } else {
        ColleagueViewHolder viewHolder = (ColleagueViewHolder) holder;
        viewHolder.titleView.setText(colleague.getName());

        if (showPresence) {
          String presenceInfoText;
          String value = colleague.getPresence();

          // State 0 shows a blue dot with the started-presence text and the time. State 3 shows a
          // blue dot with the accepted-alarm text for the presence value, a " - " and the time.
          // Any other state shows a green dot with the unknown-presence text.
          switch (colleague.getState()) {
            case 0:
              viewHolder.subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_blue, 0, 0, 0);
              presenceInfoText = context.getString(R.string.started_presence_at, value) + " "
                + AppUtils.formatDateTime(colleague.getPresenceTime());
              break;
            case 3:
              presenceInfoText = context.getString(R.string.accepted_alarm_for, value);
              viewHolder.subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_blue, 0, 0, 0);
              presenceInfoText = presenceInfoText + " - " + AppUtils.formatDateTime(colleague.getPresenceTime());
              break;
            default:
              presenceInfoText = context.getString(R.string.presence_unknown);
              viewHolder.subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_green, 0, 0, 0);
              break;
          }
          viewHolder.subtitleView.setText(presenceInfoText);
          viewHolder.subtitleView.setVisibility(View.VISIBLE);
        } else {
          viewHolder.subtitleView.setVisibility(View.GONE);
        }

        // The call icon shows only when the colleague has a phone number.
        if (!TextUtils.isEmpty(colleague.getPhone())) {
          viewHolder.callIconView.setVisibility(View.VISIBLE);
        } else {
          viewHolder.callIconView.setVisibility(View.GONE);
        }

        if (showChat) {
          int unseenCount = 0;
          // Linear scan: the first entry whose sender matches this colleague's personnel code sets
          // the count, and no match leaves it at 0.
          for (ChatMessageUnseen unseen : unseenCounts) {
            if (unseen.getFromPersonnelId().equals(colleague.getPersonnelCode())) {
              unseenCount = unseen.getCount();
              break;
            }
          }

          // The badge shows only for a positive count and is hidden otherwise, so a recycled row
          // loses an old number.
          if (unseenCount > 0) {
            viewHolder.patchCountView.setText(String.valueOf(unseenCount));
            viewHolder.patchCountView.setVisibility(View.VISIBLE);
          } else {
            viewHolder.patchCountView.setVisibility(View.GONE);
          }
        }

        // With chat off, the block above never runs, so the badge is hidden here instead.
        if (!showChat) {
          viewHolder.patchCountView.setVisibility(View.GONE);
        }
        viewHolder.chatIconView.setVisibility(showChat ? View.VISIBLE : View.GONE);
        viewHolder.scheduleIconView.setVisibility(showSchedule ? View.VISIBLE : View.GONE);

        // Listeners are reset on each bind because holders are reused; the cast means the listener
        // must be a ColleaguesFragment.
        viewHolder.callIconView.setOnClickListener(v -> ((ColleaguesFragment) listener).onCallClicked(colleague.getPhone()));
        viewHolder.chatIconView.setOnClickListener(v -> ((ColleaguesFragment) listener).onChatClicked(colleague));
        viewHolder.scheduleIconView.setOnClickListener(v -> ((ColleaguesFragment) listener).onScheduleClicked(colleague.getPersonnelCode()));
      }

    } else {
      holder.itemView.setVisibility(View.GONE);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Must agree with onBindViewHolder, which casts the holder by the same isFirst flag.
    return colleagues.get(position).isFirst ? VIEW_HEADER : VIEW_CONTENT;
  }

  @Override
  public int getItemCount() {
    return colleagues != null ? colleagues.size() : 0;
  }

  /**
   * Has no methods; the adapter casts the listener to ColleaguesFragment to deliver taps.
   */
  public interface ColleagueClickListener {
  }

  public static class ColleagueViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public TextView patchCountView;
    public ImageView chatIconView;
    public ImageView callIconView;
    public ImageView scheduleIconView;

    public ColleagueViewHolder(View view) {
      super(view);
      RelativeLayout wrapper = view.findViewById(R.id.item_wrapper);
      titleView = view.findViewById(R.id.title);
      subtitleView = view.findViewById(R.id.subtitle);
      patchCountView = view.findViewById(R.id.patch_count);
      chatIconView = view.findViewById(R.id.chat_icon);
      callIconView = view.findViewById(R.id.call_icon);
      scheduleIconView = view.findViewById(R.id.schedule_icon);
    }
  }

  public static class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.title);
    }
  }

  private static final int VIEW_HEADER = 0;
  private static final int VIEW_CONTENT = 1;
}
