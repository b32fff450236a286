/*
 * Builds a full-screen dialog from one inflated layout holding a title, message, list, edit field
 * and buttons. Callers chain setters that reveal and fill the parts they need, then call show,
 * which applies the cancelable flag and wires the cancel and dismiss listeners, so setters
 * affecting those must run before show. Every button goes through setButton, which counts buttons
 * and switches the row to a vertical stack once more than three are set. The cancel button, back
 * press and outside touch all lead to the same CancelCallback.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

import se.dravavia.utforarapp.R;

public class DialogBuilder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView primaryButton;
    public TextView secondaryButton;
    public TextView thirdButton;
    public ScrollView messageScroll;
    public final View titleDivider;
    public final EditText editText;

    public LinearLayout buttonWrapper;
    public boolean buttonsStacked;
    public View dialogView;
    public Dialog dialog;

    public Context context;

    public CancelCallback cancelCallback;
    /**
     * Only setCancelButton sets this; show passes it to the Dialog, so without a cancel button
     * back press and outside touch do not close the dialog.
     */
    public boolean cancelable;
    public final View loadingView;
    public final ViewGroup contentView;
    public ListView listView;
    /**
     * Counts setButton calls rather than distinct buttons, so setting the same button twice counts
     * twice.
     */
    public int buttonCount = 0;
    public DialogInterface.OnDismissListener dismissListener;

    @SuppressLint("InflateParams")
    public DialogBuilder(Context context) {
        dialog = new Dialog(context, R.style.NewDialog);
        this.context = context;
        dialogView = View.inflate(context, R.layout.dialog_master, null);

        titleView = dialogView.findViewById(R.id.title);
        subtitleView = dialogView.findViewById(R.id.subtitle);
        messageView = dialogView.findViewById(R.id.message);
        cancelButton = dialogView.findViewById(R.id.cancel);
        primaryButton = dialogView.findViewById(R.id.primary);
        secondaryButton = dialogView.findViewById(R.id.secondary);
        thirdButton = dialogView.findViewById(R.id.third);
        messageScroll = dialogView.findViewById(R.id.message_scroll);
        titleDivider = dialogView.findViewById(R.id.title_divider);
        editText = dialogView.findViewById(R.id.edit_text);
        buttonWrapper = dialogView.findViewById(R.id.button_wrapper);
        loadingView = dialogView.findViewById(R.id.loading);

        contentView = dialogView.findViewById(R.id.content);
        listView = dialogView.findViewById(R.id.list);

        // The layout becomes the dialog's content once all its views are looked up; the fields
        // keep those references for the setters.
        dialog.setContentView(dialogView);
    }

    public String getInput() {
        return editText.getText().toString();
    }

    public void hideSecondaryButton() {
        secondaryButton.setVisibility(View.GONE);
    }

    public interface CancelCallback {
        void onCancel();
    }

    public void cancel() {
        // With no callback, as after showCancelButton, cancelling does nothing beyond closing the
        // dialog.
        if(null != cancelCallback) {
            cancelCallback.onCancel();
        }
    }

    public final DialogBuilder setButton(TextView button, int title, View.OnClickListener onClick, boolean autoDismiss) {
        buttonCount++;

        // More than three buttons do not fit side by side
        if(buttonCount > 3 && !buttonsStacked) {
            // Runs only once, at the fourth button, since buttonsStacked blocks later calls.
            stackButtons();
        }
        button.setVisibility(View.VISIBLE);
        button.setText(context.getString(title));
        button.setOnClickListener(view -> {
            // With autoDismiss the dialog closes before the click handler runs; every setter in
            // this class passes true.
            if(autoDismiss) {
                dialog.dismiss();
            }
            if(onClick != null) {
                onClick.onClick(view);
            }
        });
        return this;
    }

    public DialogBuilder setCancelButton(@StringRes int title, CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        cancelable = true;
        setButton(cancelButton, title, view -> cancel(), true);
        return this;
    }

    public DialogBuilder setMessageResource(@StringRes int message) {
        return setMessage(context.getString(message));
    }

    public DialogBuilder setMessage(String message) {
        messageView.setText(message);
        messageScroll.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogBuilder setListItems(ListAdapter adapter, int emptyListView, AdapterView.OnItemClickListener itemListener) {
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(adapter);
        // -1 means no empty view; otherwise the layout is inflated into the content container and
        // its last child, the view just added, becomes the list's empty view.
        if(emptyListView != -1) {
            View.inflate(context, emptyListView, contentView);
            listView.setEmptyView(contentView.getChildAt(contentView.getChildCount() - 1));
        }
        if(itemListener != null) {
            listView.setOnItemClickListener(itemListener);
        }
        return this;
    }

    public DialogBuilder setPrimaryButton(@StringRes int text, View.OnClickListener listener) {
        return setButton(primaryButton, text, listener, true);
    }

    public DialogBuilder setSecondaryButton(@StringRes int text, View.OnClickListener listener) {
        return setButton(secondaryButton, text, listener, true);
    }


    public DialogBuilder setTitle(@StringRes int title) {
        return setTitle(context.getString(title));
    }

    public DialogBuilder setTitleResource(@StringRes int title) {
        // Same as setTitle(int): the string resource is resolved and shown.
        return setTitle(title);
    }

    public DialogBuilder setTitleFormat(@StringRes int title, Object... args) {
        return setTitle(context.getString(title, args));
    }

    public DialogBuilder setTitle(String title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public DialogBuilder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public void show() {
        dialog.setCancelable(cancelable);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Routing cancellation through cancel() makes back press and outside touch run the same
        // CancelCallback as the cancel button.
        dialog.setOnCancelListener(di -> cancel());
        // A null dismissListener clears any listener set earlier.
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    public void show2() {
        show();
    }

    /** The dialog's title under the name its callers use (the lock search's count, "Searching"). */
    public void showToast(@StringRes int text, Object... args) {
        setTitleFormat(text, args);
    }

    public DialogBuilder showCancelButton() {
        return setCancelButton(R.string.cancel, null);
    }

    // Lays the buttons out vertically, in reverse order
    public final void stackButtons() {
        buttonsStacked = true;
        buttonWrapper.setOrientation(LinearLayout.VERTICAL);
        buttonWrapper.setGravity(Gravity.CENTER);
        // The spacing dimension pads both the wrapper and each button at top and bottom.
        int padding = (int)context.getResources().getDimension(R.dimen.spacing);
        buttonWrapper.setPadding(0, padding, 0, padding);
        // One layout params instance is shared by the wrapper and every button, giving each full
        // width and wrapped height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonWrapper.setLayoutParams(lp);
        List<View> buttonViews = new ArrayList<>();

        // Children are copied out before removal, then added back from last to first; each child
        // must be a TextView or the cast below throws.
        for(int i = 0; i < buttonWrapper.getChildCount(); i++) {
            buttonViews.add(buttonWrapper.getChildAt(i));
        }
        buttonWrapper.removeAllViews();
        for(int i = buttonViews.size() - 1; i >= 0; i--) {
            TextView textView = (TextView)buttonViews.get(i);
            textView.setPadding(0, padding, 0, padding);
            textView.setLayoutParams(lp);
            buttonWrapper.addView(buttonViews.get(i));
        }
    }
}
