/*
 * Base for dialog fragments whose content sits inside a DialogBuilder instead of being the
 * fragment's own view. onAttach casts the host activity to the listener type. onCreate pulls
 * session state, a ToastHelper and Analytics from the app component. onCreateDialog builds the
 * DialogBuilder, inflates the subclass content into it and returns its dialog sized to fill the
 * window. Cancel and dismiss events are forwarded to the builder, and onResume reports the screen
 * name and sets the host's toolbar flag. The show helpers need messenger, so they work only after
 * onCreate.
 */
package app.ui.base2;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.Analytics;
import app.ui.base.ThemedActivity;
import app.data.ModulePermissions;
import app.di.component.AppComponent;
import app.session.SessionUserPrefs;
import app.ui.dialog.DialogBuilder;
import app.ui.dialog.ToastHelper;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;

public abstract class BaseDialogFragment<T extends FragmentHost> extends DialogFragment {
    /**
     * Created in onCreateDialog and null before that. onCreateView uses this null to decide
     * whether content belongs to the fragment or to the dialog.
     */
    public DialogBuilder dialogWrapper;
    public T listener;
    public ToastHelper messenger;
    public ModulePermissions preferences;
    public SessionUserPrefs navigator;
    public Analytics screenTracker;

    /**
     * Name sent to Analytics in onResume whenever shouldTrackScreen returns true.
     */
    public abstract String getScreenName();

    @Override
    public void onDetach() {
        super.onDetach();
        // onDetachListener uses listener, so it must run before the field is cleared.
        onDetachListener();
        this.listener = null;
    }

    /**
     * The show helpers differ only in colours: orange for warnings, red for errors, blue
     * background with black text for info, green for success.
     */
    public void showWarning(int i) {
        ToastHelper toastHelper = this.messenger;
        toastHelper.showMessage(toastHelper.context.getString(i), R.drawable.rounded_corner_orange_bg, R.color.white);
    }

    public void onPreCreate() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // T erases to FragmentHost, so this catch fires only when the activity is not a
            // FragmentHost at all; a mismatch with a narrower T shows up later, when the listener
            // is used.
            this.listener = (T) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Fragments Contract");
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogBuilder dialogBuilder = this.dialogWrapper;
        if (dialogBuilder != null) {
            // A cancel that arrives before onCreateDialog has built the builder does nothing.
            dialogBuilder.cancel();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.navigator = ((AppComponent) TESApp.appComponent).getSessionState();
        this.messenger = ((AppComponent) TESApp.appComponent).toastHelperProvider.get();
        this.screenTracker = ((AppComponent) TESApp.appComponent).analytics.get();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        this.dialogWrapper = new DialogBuilder(getActivity());
        setupContent(bundle);
        // This runs after setupContent, so whatever cancelable flag the builder holds at that
        // point applies to both the fragment and the dialog.
        setCancelable(this.dialogWrapper.cancelable);
        DialogBuilder dialogBuilder = this.dialogWrapper;
        dialogBuilder.dialog.setCancelable(dialogBuilder.cancelable);
        // -1 is MATCH_PARENT, so the dialog window fills both the width and the height of the
        // screen.
        dialogBuilder.dialog.getWindow().setLayout(-1, -1);
        return dialogBuilder.dialog;
    }

    public void onDetachListener() {
        this.listener.release();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        DialogBuilder dialogBuilder = this.dialogWrapper;
        // The dismiss listener is optional; without a builder or a listener, only the base dismiss
        // runs.
        if (dialogBuilder != null && dialogBuilder.dismissListener != null) {
            dialogBuilder.dismissListener.onDismiss(dialogInterface);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldTrackScreen()) {
            this.screenTracker.setScreenName(getScreenName());
        }
        // Only a ThemedActivity host receives the flag, and other hosts are left untouched. The
        // options menu is invalidated so the new toolbar state is redrawn.
        if (shouldUpdateToolbar()) {
            if (isToolbarVisible()) {
                if (getActivity() instanceof ThemedActivity) {
                    ThemedActivity themedActivity = (ThemedActivity) getActivity();
                    themedActivity.toolbarVisible = true;
                    themedActivity.invalidateOptionsMenu();
                }
            } else if (getActivity() instanceof ThemedActivity) {
                ThemedActivity themedActivity = (ThemedActivity) getActivity();
                themedActivity.toolbarVisible = false;
                themedActivity.invalidateOptionsMenu();
            }
        }
    }

    public void showError(int i) {
        ToastHelper toastHelper = this.messenger;
        toastHelper.showMessage(toastHelper.context.getString(i), R.drawable.rounded_corner_red_bg, R.color.white);
    }

    public void showErrorText(String str) {
        this.messenger.showMessage(str, R.drawable.rounded_corner_red_bg, R.color.white);
    }

    public void showInfo(int i) {
        ToastHelper toastHelper = this.messenger;
        toastHelper.showMessage(toastHelper.context.getString(i), R.drawable.rounded_corner_blue_bg, R.color.black);
    }

    public void showInfoText(String str) {
        this.messenger.showMessage(str, R.drawable.rounded_corner_blue_bg, R.color.black);
    }

    public void showSuccess(int i) {
        ToastHelper toastHelper = this.messenger;
        toastHelper.showMessage(toastHelper.context.getString(i), R.drawable.rounded_corner_green_bg, R.color.white);
    }

    public boolean shouldTrackScreen() {
        return true;
    }

    public boolean isToolbarVisible() {
        return false;
    }

    public boolean shouldUpdateToolbar() {
        return true;
    }

    /**
     * The content is created with a null parent and added to the builder's container.
     * onViewCreated is then called directly, because in dialog mode the fragment's own view path
     * does not run.
     */
    public void setupContent(Bundle bundle) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = createContentView(inflater, null, bundle);
        this.dialogWrapper.contentView.addView(view);
        onViewCreated(view, bundle);
    }

    /**
     * Subclasses override this to supply the content; the default returns whatever the base
     * onCreateView gives.
     */
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(inflater, viewGroup, bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Without a builder, the fragment is used as a plain fragment and shows its content
        // directly. Once onCreateDialog has run, the content lives in the dialog, so the base
        // result is returned instead of inflating a second copy.
        if (this.dialogWrapper == null) {
            return createContentView(inflater, viewGroup, bundle);
        }
        return super.onCreateView(inflater, viewGroup, bundle);
    }
}
