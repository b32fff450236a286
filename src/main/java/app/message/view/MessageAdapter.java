/*
 * Binds Message items to list rows showing subject, sender and a relative send time, with unread
 * messages in bold.
 */
package app.message.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.ui.adapter.ViewHolderArrayAdapter;
import app.util.AppUtils;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Message;

public class MessageAdapter extends ViewHolderArrayAdapter {

    public MessageAdapter(Context context) {
        super(context, R.layout.list_item_message);
    }

    @Override
    public Object createViewHolder(View view) {
        // Holds the row's three TextViews, found by id, so bindViewHolder can set them directly
        // after a cast.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.sender = (TextView) view.findViewById(R.id.sender);
        viewHolder.title = (TextView) view.findViewById(R.id.title);
        viewHolder.received = (TextView) view.findViewById(R.id.received);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(Object item, Object viewHolder, int position) {
        Message message = (Message) item;
        ViewHolder holder = (ViewHolder) viewHolder;

        // Both branches set the typeface, so a row view reused for another item never keeps the
        // previous item's weight.
        if (!message.isRead()) {
            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
            holder.sender.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.title.setTypeface(Typeface.DEFAULT);
            holder.sender.setTypeface(Typeface.DEFAULT);
        }
        ViewHolder retHolder = holder;
        retHolder.title.setText(message.getSubject());
        retHolder.sender.setText(message.getFrom());
        // formatRelativeTime gets the localized "now" string along with the send date and a false
        // flag.
        retHolder.received.setText(AppUtils.formatRelativeTime(message.getSentDate(), getContext().getString(R.string.now), false));
    }

    /**
     * Plain holder for one row's views; createViewHolder creates it, and bindViewHolder casts it
     * back from Object.
     */
    public class ViewHolder {
        public TextView title;
        public TextView sender;
        public TextView received;
    }
}
