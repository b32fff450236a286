/*
 * A single shared click listener whose onClick does nothing, for buttons that need no click
 * handling.
 */
package ui.navigation;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    private NoopClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
