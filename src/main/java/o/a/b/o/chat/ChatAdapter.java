/*
 * Binds a list of chat messages to two row layouts, choosing the layout by whether the sender id
 * equals the logged-in personnel id. getItemViewType picks the type, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder fills the body, the time, an optional day header and,
 * for own messages, a seen marker. The message list is assigned from outside and read on each
 * call.
 */
package o.a.b.o.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import java.util.List;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.ChatMessage;

public class ChatAdapter extends RecyclerView.Adapter {

  public final Context context;
  /**
   * Set from outside; while it is null the adapter reports zero rows, so RecyclerView asks for
   * none.
   */
  public List<ChatMessage> messages;
  /**
   * Compared with each message's sender id, so it must be non-null because equals is called on it.
   */
  public final String currentPersonnelId;

  public ChatAdapter(Context context, String currentPersonnelId) {
    this.context = context;
    this.currentPersonnelId = currentPersonnelId;
  }

  @Override public int getItemCount() {
    return messages != null ? messages.size() : 0;
  }

  /**
   * Own messages give TYPE_SENT; everything else, including a null sender, gives TYPE_RESPONSE.
   */
  @Override public int getItemViewType(int position) {
    ChatMessage chatMessage = messages.get(position);
    String fromPersonnelId = chatMessage.getFromPersonnelId();

    if (currentPersonnelId.equals(fromPersonnelId)) {
      return TYPE_SENT;
    } else {
      return TYPE_RESPONSE;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
    ChatMessage chatMessage = messages.get(position);
    boolean sent = currentPersonnelId.equals(chatMessage.getFromPersonnelId());

    messageViewHolder.bodyView.setText(chatMessage.getMessageBody());

    // A day header shows on the first row and wherever the day label differs from the row before.
    // For example, rows 0 and 1 with the same label put the header only on row 0, and a row 2 from
    // a later day gets its own header. Otherwise the header is hidden, because holders are reused.
    if (position == 0 || !getDateLabel(position).equals(getDateLabel(position - 1))) {
      messageViewHolder.dateContainer.setVisibility(View.VISIBLE);
      messageViewHolder.dateView.setText(getDateLabel(position));
    } else {
      messageViewHolder.dateContainer.setVisibility(View.GONE);
    }

    // The holder cast matches the view type because onCreateViewHolder built the holder from that
    // same type.
    switch (getItemViewType(position)) {
      case TYPE_RESPONSE:
        ((ResponseViewHolder) messageViewHolder).timeView.setText(AppUtils.formatTime(chatMessage.getTime()));
        break;
      case TYPE_SENT:
        SentViewHolder sentViewHolder = (SentViewHolder) messageViewHolder;
        sentViewHolder.timeView.setText(AppUtils.formatTime(chatMessage.getTime()));
        // Only sent rows have a seen marker. It is shown for seen messages and hidden otherwise,
        // so a reused holder drops an older state.
        sentViewHolder.seenView.setVisibility(chatMessage.isSeen() ? View.VISIBLE : View.GONE);
        break;
    }
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    MessageViewHolder viewHolder = null;

    // Only the two types from getItemViewType are expected; any other value leaves the holder
    // null.
    switch (viewType) {
      case TYPE_RESPONSE:
        View responseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_response, parent, false);
        viewHolder = new ResponseViewHolder(responseView);
        break;
      case TYPE_SENT:
        View sentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat, parent, false);
        viewHolder = new SentViewHolder(sentView);
        break;
    }

    return viewHolder;
  }

  /**
   * Formats the day label from the message time using the adapter's context; onBindViewHolder
   * compares the labels of neighbouring rows.
   */
  public final String getDateLabel(int position) {
    return AppUtils.formatDayLabel(messages.get(position).getTime(), context);
  }

  /**
   * Holds the fields shared by both row kinds; both layouts need the body, date_container and
   * tv_chat_date ids.
   */
  public static class MessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView bodyView;
    public final View dateContainer;
    public final TextView dateView;

    public MessageViewHolder(View itemView) {
      super(itemView);

      bodyView = itemView.findViewById(R.id.body);
      dateContainer = itemView.findViewById(R.id.date_container);
      dateView = itemView.findViewById(R.id.tv_chat_date);
    }
  }

  public static class ResponseViewHolder extends MessageViewHolder {
    public final TextView timeView;

    public ResponseViewHolder(View itemView) {
      super(itemView);
      timeView = itemView.findViewById(R.id.time);
    }
  }

  public static class SentViewHolder extends MessageViewHolder {

    public final TextView timeView;
    final public View seenView;

    public SentViewHolder(View itemView) {
      super(itemView);
      timeView = itemView.findViewById(R.id.time);
      seenView = itemView.findViewById(R.id.seen);
    }
  }

  /**
   * These values only need to be distinct from each other for RecyclerView's view types.
   */
  static final int TYPE_RESPONSE = 455;
  static final int TYPE_SENT = 954;
}
