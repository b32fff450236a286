package se.dravavia.utforarapp.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import se.dravavia.utforarapp.R;

/**
 * The coloured bar with a screen's title. It shows the default colour, or the ongoing colour while
 * the screen's work (a visit, a shift, an activity) runs.
 */
public class TitleBar extends TextView {
    public int defaultColor = R.color.action_bar_blue;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setOngoing(false);
    }

    public void setTitle(int titleRes) {
        setText(titleRes);
    }

    public void setTitle(String title) {
        setText(title);
    }

    /**
     * Takes a colour resource; it shows once the bar is not ongoing.
     */
    public void setDefaultColor(int colorRes) {
        defaultColor = colorRes;
    }

    public void setOngoing(boolean ongoing) {
        setBackgroundColor(getContext().getColor(ongoing ? R.color.button_green_color_pressed : defaultColor));
    }
}
