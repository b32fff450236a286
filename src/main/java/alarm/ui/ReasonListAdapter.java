/*
 * Shows a list of ParameterItem reasons, one row per item from the list_item_reason layout.
 * createViewHolder looks up a row's text and check views once, and bindViewHolder copies an item's
 * text and checked flag into them.
 */
package alarm.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.List;

import app.ui.adapter.ViewHolderArrayAdapter;
import app.model.lockitem.ParameterItem;

import se.dravavia.utforarapp.R;

public class ReasonListAdapter extends ViewHolderArrayAdapter {

    public static class ReasonHolder {
        public CheckedTextView reasonCheckBox;
        public TextView reasonText;
    }

    public ReasonListAdapter(Context context, List<ParameterItem> list) {
        super(context, R.layout.list_item_reason, list);
    }

    @Override
    public Object createViewHolder(View view) {
        ReasonHolder holder = new ReasonHolder();
        holder.reasonText = view.findViewById(R.id.reason_list_text);
        holder.reasonCheckBox = view.findViewById(R.id.reason_dialog_check);

        return holder;
    }

    @Override
    public void bindViewHolder(Object data, Object holder, int position) {
        ParameterItem item = (ParameterItem) data;
        ReasonHolder h = (ReasonHolder) holder;
        h.reasonText.setText(item.text);
        // Set on every bind, both true and false, so a reused row never keeps the previous item's
        // check state.
        h.reasonCheckBox.setChecked(item.checked);
    }
}
