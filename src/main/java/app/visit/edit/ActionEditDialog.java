/*
 * Builds a dialog for one visit action whose buttons forward that action to an ActionListener. The
 * constructor inflates a layout holding a direct-action hint, shown for auto-journal actions, then
 * picks the button set by whether the action carries an exception ID. Without one it offers edit
 * and exception; with one it offers restore. Remove can be added in both cases. The edit and
 * restore handlers call the listener and then dismiss the dialog; the exception and remove
 * handlers shown here only call the listener.
 */
package app.visit.edit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import e.e.a.c.b.d_2;
import e.e.a.c.b.f_2;
import e.e.a.c.b.i_2;

import app.ui.base.BaseActivity;
import app.ui.dialog.DialogBuilder;
import app.util.AppUtils;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.models.Action;

public class ActionEditDialog extends DialogBuilder {

    public interface ActionListener {
        void onDelete(Action action);

        void onEdit(Action action);

        void onRestore(Action action);

        void onException(Action action);
    }

    public BaseActivity activity;
    public ActionListener listener;
    public final Action action;
    public final TextView directActionView;
    public View rootView;

    public ActionEditDialog(final BaseActivity activity, final Action action, final ActionListener listener, boolean allowDelete, boolean hasEditPermission) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.action = action;
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.dialog_edit_action, contentView, false);
        directActionView = rootView.findViewById(R.id.direct_action);
        // The hint view is visible only for auto-journal actions, and tapping it opens an
        // explanatory info dialog.
        if (action.isAutoJournal()) {
            directActionView.setVisibility(View.VISIBLE);
            directActionView.setOnClickListener(v -> showDirectActionHelp(activity, v));
        }

        // With no exception ID, the inflated content stays visible only for auto-journal actions.
        // With an exception ID it is always hidden, so only the title and buttons remain.
        if (TextUtils.isEmpty(action.getExceptionID())) {
            if (!action.isAutoJournal()) {
                rootView.setVisibility(View.GONE);
            }
            addActionButtons(R.string.action_edit, action, allowDelete, hasEditPermission);
        } else {
            rootView.setVisibility(View.GONE);
            // Edit permission is passed as true here, but the restore branch of addActionButtons
            // never reads it.
            addActionButtons(R.string.action_restore, action, allowDelete, true);
        }

        setTitle(action.getName());
        setCancelButton(R.string.cancel, null);
        contentView.addView(rootView);
    }

    public static void showDirectActionHelp(BaseActivity activity, View v) {
        AppUtils.showInfoDialog(activity, R.string.direct_action_title, R.string.direct_action_desc, null);
    }

    public void onRestoreClicked(Action action, View v) {
        listener.onRestore(action);
        dialog.dismiss();
    }

    public final void onEditClicked(View v) {
        // The planned flag becomes the label of the tracked event, "Planned" or "Unplanned".
        String isPlannedString = action.isPlanned() ? "Planned" : "Unplanned";
        i_2 tracker = TESApp.appSetup.tracker;
        f_2<d_2> eventBuilder = new d_2();
        eventBuilder.b("&ec", "Visit");
        eventBuilder.b("&ea", "Edit Action");
        eventBuilder.b("&el", isPlannedString);
        eventBuilder.b("&ev", Long.toString(1L));
        // Records the event through the app tracker with "Visit", "Edit Action", the label and a
        // value of 1, before the listener is notified.
        tracker.s0(eventBuilder.a());
        listener.onEdit(action);
        dialog.dismiss();
    }

    /**
     * Adds remove only when deletion is allowed and the action is not planned. It then switches on
     * the title resource: action_edit gives an exception button when no exception ID is set, plus
     * an edit button when editAllowed is true. action_restore hides the secondary button and adds
     * restore. Any other title adds neither button.
     */
    public final void addActionButtons(int title, final Action action, boolean deleteAllowed, boolean editAllowed) {
        if (deleteAllowed && !action.isPlanned()) {
            setButton(thirdButton, R.string.remove, v -> {
                activity.showFormattedErrorMessage(R.string.action_deleted, action.getName());
                listener.onDelete(action);
            }, true);
        }
        switch (title) {
            case R.string.action_edit:
                // When called from the constructor, this branch is reached only with an empty
                // exception ID.
                if (TextUtils.isEmpty(action.getExceptionID())) {
                    setSecondaryButton(R.string.exception, v -> listener.onException(action));
                } else {
                    hideSecondaryButton();
                }
                if (editAllowed) {
                    setPrimaryButton(R.string.action_edit, this::onEditClicked);
                }
                break;
            case R.string.action_restore:
                hideSecondaryButton();
                setPrimaryButton(R.string.action_restore, v -> onRestoreClicked(action, v));
                break;
        }
    }

}
