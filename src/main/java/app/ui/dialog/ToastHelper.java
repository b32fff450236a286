/*
 * Shows one styled toast at the bottom of the screen, reusing a single Toast and custom view built
 * in the constructor. Every public show method resolves its string and passes it to
 * showMessage(String, int, int) with a background drawable and text color: red with white text for
 * errors, blue with black for info and plain messages, green with white for success. Since the
 * view is shared, each call restyles the same toast.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import se.dravavia.utforarapp.R;

public class ToastHelper {
    public Context context;
    public TextView messageText;
    public View toastView;
    public View backgroundView;
    public Toast toast;

    public ToastHelper(Context context) {
        this.context = context;

        toastView = View.inflate(context, R.layout.toast, null);
        messageText = toastView.findViewById(R.id.text);
        backgroundView = toastView.findViewById(R.id.background);

        toast = new Toast(this.context);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
    }

    public Context getContext() {
        return context;
    }

    public void showMessage(@StringRes int message) {
        // The plain message uses the info style.
        showInfo(message);
    }

    public void showError(@StringRes int message) {
        showMessage(context.getString(message), R.drawable.rounded_corner_red_bg, R.color.white);
    }

    public void showFormattedError(@StringRes int message, Object... args) {
        showMessage(context.getString(message, args), R.drawable.rounded_corner_red_bg, R.color.white);
    }

    public void showInfo(@StringRes int message) {
        showMessage(context.getString(message), R.drawable.rounded_corner_blue_bg, R.color.black);
    }

    /**
     * background is a drawable resource id and textColor a color resource id; both are resolved
     * through the context before the toast is shown.
     */
    public void showMessage(String message, int background, @ColorRes int textColor) {
        messageText.setText(message);
        messageText.setTextColor(ContextCompat.getColor(context, textColor));
        backgroundView.setBackground(context.getDrawable(background));
        toast.show();
    }

    public void showSuccess(@StringRes int message) {
        showMessage(context.getString(message), R.drawable.rounded_corner_green_bg, R.color.white);
    }
}
