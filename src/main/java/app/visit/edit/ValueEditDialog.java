/*
 * Dialog for editing an action's whole-number value, either minutes or a count, through a text
 * field and plus and minus buttons. The chosen number goes to a ValueListener. The constructor
 * fills the field from the action and wires the buttons. ZeroValueWatcher clears a typed zero,
 * decrement stops at 1, and save rejects an empty field; otherwise it reports the parsed value
 * with showSaved true and then dismisses.
 */
package app.visit.edit;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.ui.dialog.DialogBuilder;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Action;

public class ValueEditDialog extends DialogBuilder {

    public BaseActivity activity;
    public ValueListener listener;
    public EditText valueEdit;
    public View rootView;

    public interface ValueListener {
        void onValueChanged(Action action, int value, boolean showSaved);
    }

    public ValueEditDialog(final BaseActivity activity, final Action action, final ValueListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.dialog_edit_action_edit_time, contentView, false);
        Button minusButton = rootView.findViewById(R.id.minus_button);
        Button plusButton = rootView.findViewById(R.id.plus_button);
        plusButton.setOnClickListener(this::incrementValue);
        minusButton.setOnClickListener(v -> decrementValue());
        TextView actionType = rootView.findViewById(R.id.action_type);
        valueEdit = rootView.findViewById(R.id.edit_value);

        if (action.isTimeSelection()) {
            String abbr_minutes = activity.getString(R.string.abbr_minutes);
            actionType.setText(activity.getString(R.string.time, abbr_minutes));
            // A time of zero or less starts the field at 1 rather than an invalid value.
            if (action.getTime() > 0) {
                valueEdit.setText(String.valueOf(action.getTime()));
            } else {
                valueEdit.setText("1");
            }
            // Puts the cursor after the text so typing appends to the number.
            valueEdit.setSelection(valueEdit.length());
        } else {
            actionType.setText(R.string.count);
            // The count is shown as stored. The zero watcher is added only afterwards, so an
            // initial count of 0 stays in the field.
            valueEdit.setText(String.valueOf(action.getCount()));
            valueEdit.setSelection(valueEdit.length());
        }

        valueEdit.addTextChangedListener(new ValueEditDialog.ZeroValueWatcher());
        // Leaves only save and cancel as actions.
        thirdButton.setVisibility(View.GONE);
        hideSecondaryButton();
        setPrimaryButton(R.string.save, v -> onSaveClicked(action, v));

        setTitle(action.getName());
        setCancelButton(R.string.cancel, null);
        contentView.addView(rootView);
    }

    /**
     * An empty field is left unchanged. "5" becomes 4, while "1" shows the error message and stays
     * 1, so the value never drops below 1 here.
     */
    public final void decrementValue() {
        String value = valueEdit.getText().toString();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        int minus = Integer.parseInt(value);
        if (minus - 1 < 1) {
            activity.showMessage(R.string.action_value_error);
            minus = 1;
        } else {
            minus = minus - 1;
        }
        valueEdit.setText(String.valueOf(minus));
        valueEdit.setSelection(valueEdit.length());
    }

    public void incrementValue(View v) {
        String value = valueEdit.getText().toString();
        // An empty field counts as 0, so plus from empty gives 1.
        int plus = TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        plus = plus + 1;
        valueEdit.setText(String.valueOf(plus));
        valueEdit.setSelection(valueEdit.length());
    }

    /**
     * Dismisses whether or not saveValue accepted the input, so an empty field closes the dialog
     * after showing the error.
     */
    public void onSaveClicked(Action action, View v) {
        saveValue(action);
        dialog.dismiss();
    }

    public final void saveValue(Action action) {
        final String value = valueEdit.getText().toString();
        if (TextUtils.isEmpty(value)) {
            activity.showMessage(R.string.action_value_error);
            return;
        }
        listener.onValueChanged(action, Integer.parseInt(value), true);
    }

    /**
     * Rejects zero as it is typed. "0" or "00" both parse to 0, which shows the error and clears
     * the field. Clearing fires the watcher again with empty text, which it ignores, so there is
     * no loop.
     */
    public class ZeroValueWatcher implements TextWatcher {

        private ZeroValueWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {
                int value = Integer.parseInt(s.toString());
                if (value == 0) {
                    activity.showMessage(R.string.action_value_error);
                    valueEdit.setText("");
                }
            }
        }
    }
}
