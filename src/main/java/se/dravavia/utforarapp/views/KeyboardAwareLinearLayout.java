package se.dravavia.utforarapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.ui.keyboard.KeyboardToggler;

/**
 * A vertical root layout that tells its listener when the soft keyboard shows or hides: the window
 * resizes, so the layout shrinks or grows by more than a quarter of its height.
 */
public class KeyboardAwareLinearLayout extends LinearLayout implements KeyboardToggler {
    public KeyboardToggleListener toggleListener;

    public KeyboardAwareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setKeyboardToggleListener(KeyboardToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (toggleListener == null || oldh == 0 || w != oldw) {
            return;
        }
        if (oldh - h > oldh / 4) {
            toggleListener.onKeyboardShown();
        } else if (h - oldh > h / 4) {
            toggleListener.onKeyboardHidden();
        }
    }
}
