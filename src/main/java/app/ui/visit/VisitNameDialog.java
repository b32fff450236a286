/*
 * Asks for a visit name, either typed or taken from a list of parameters, and reports it through
 * VisitNameListener: onDone for Done, onCancel for cancel.
 */
package app.ui.visit;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import app.ui.adapter.ParameterAdapter;
import app.ui.dialog.DialogBuilder;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Parameter;

public class VisitNameDialog extends DialogBuilder {

    public interface VisitNameListener {
        void onDone(String visitName);

        void onCancel();
    }

    public VisitNameDialog(final Context context, List<Parameter> params, String visitName, final VisitNameListener listener) {
        super(context);
        View v = View.inflate(context, R.layout.dialog_visit_name, null);

        final EditText nameField = v.findViewById(R.id.edit_visit_name);
        nameField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        nameField.setText(visitName);

        final ParameterAdapter adapter = new ParameterAdapter(context, params);

        ListView list = v.findViewById(R.id.list);
        // A tap only copies the parameter's text into the field; the user still confirms it.
        list.setOnItemClickListener((adapterView, view, i, l) -> nameField.setText(adapter.getItem(i).getText()));
        list.setAdapter(adapter);

        nameField.setOnEditorActionListener((textView, i, keyEvent) -> {
            // && binds tighter than ||, so this fires for an Enter key event or the Done editor
            // action, e.g. Done from the soft keyboard with a null event.
            if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || i == EditorInfo.IME_ACTION_DONE) {
                listener.onDone(nameField.getText().toString());
                // The keyboard path bypasses the dialog buttons, so it closes the dialog itself;
                // returning false leaves the event to default handling.
                dialog.dismiss();
            }
            return false;
        });

        setTitleResource(R.string.select_visit_name);
        titleDivider.setVisibility(View.GONE);
        contentView.addView(v);
        setPrimaryButton(R.string.done, (dialogInterface) -> listener.onDone(nameField.getText().toString()));
        setCancelButton(R.string.cancel, listener::onCancel);
    }
}
