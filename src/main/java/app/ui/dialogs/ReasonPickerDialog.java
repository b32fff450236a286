/*
 * Single-choice dialog that lists ParameterItem reasons. Done stays disabled until a reason is
 * tapped and then passes the chosen id and text to the listener. The selection is kept both in
 * each item's checked flag and in selectedCode and selectedText.
 */
package app.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.util.List;

import alarm.ui.ReasonListAdapter;
import app.model.lockitem.ParameterItem;
import app.ui.dialog.DialogBuilder;

import se.dravavia.utforarapp.R;

public class ReasonPickerDialog extends DialogBuilder {

    public String selectedCode;
    public String selectedText;

    public ReasonPickerDialog(Context context, final List<ParameterItem> reasons, final ReasonPickerListener listener) {
        super(context);
        final ReasonListAdapter adapter = new ReasonListAdapter(context, reasons);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // INVALID_POSITION starts the list with nothing checked.
        setListItems(adapter, AbsListView.INVALID_POSITION, (parent, view, position, id) -> onReasonSelected(reasons, adapter, parent, view, position, id));
        setPrimaryButton(R.string.done, view -> listener.onConfirm(selectedCode, selectedText));
        primaryButton.setEnabled(false);
        setCancelButton(R.string.cancel, listener::onCancel);
        setTitleResource(R.string.choose_reason);
    }

    /**
     * Clears checked on every reason before marking the tapped one, so exactly one stays checked,
     * and notifyDataSetChanged redraws the rows with the new flags. Tapping a second reason
     * replaces the stored code and text.
     */
    public void onReasonSelected(List reasons, ReasonListAdapter adapter, AdapterView parent, View view, int position, long id) {
        for (ParameterItem reason : (List<ParameterItem>)reasons) {
            reason.checked = false;
        }
        ParameterItem item = (ParameterItem) adapter.getItem(position);
        item.checked = true;
        primaryButton.setEnabled(true);
        selectedCode = item.id;
        selectedText = item.text;
        adapter.notifyDataSetChanged();
    }

    public interface ReasonPickerListener {
        void onConfirm(String selectedCode, String selectedText);
        void onCancel();
    }
}
