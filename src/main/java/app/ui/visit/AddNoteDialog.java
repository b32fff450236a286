/*
 * Dialog for typing a note. The constructor inflates a single text field into the builder's
 * content view, and the primary button runs sendNote, which hands non-empty text to the
 * AddNoteListener or shows an error through the activity. The cancel button gets no handler of its
 * own.
 */
package app.ui.visit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.ui.base.BaseActivity;
import app.ui.dialog.DialogBuilder;

import se.dravavia.utforarapp.R;

public class AddNoteDialog extends DialogBuilder {

    public EditText messageField;
    public AddNoteListener listener;
    public View dialogView;
    public BaseActivity activity;

    public AddNoteDialog(BaseActivity activity, AddNoteListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;

        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_add_note, contentView, false);
        messageField = dialogView.findViewById(R.id.note_message);

        contentView.addView(dialogView);
        setTitleResource(R.string.add_note);
        setCancelButton(R.string.cancel, null);
        setPrimaryButton(R.string.send, v -> {
            sendNote();
        });
    }

    public final void sendNote() {
        // TextUtils.isEmpty rejects only zero-length text, so a note made only of spaces still
        // reaches the listener.
        if (TextUtils.isEmpty(messageField.getText().toString())) {
            activity.showErrorMessage(R.string.note_nothing_to_send);
        } else {
            listener.report(messageField.getText().toString());
        }
    }

    public interface AddNoteListener {
        void report(String note);
    }
}
