// Stand-in for androidx.appcompat.app.ToolbarActionBar (d.b.k.q): a Toolbar made the activity's action bar through Activity.setActionBar.
package d.b.k;

import android.app.Activity;
import android.view.Window;
import android.widget.Toolbar;

public class q extends a {
    public final Toolbar toolbar;
    /** The window callback that routes menu events through the toolbar action bar. */
    public final Window.Callback c;
    public final android.app.ActionBar bar;

    public q(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        toolbar.setTitle(title);
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.setActionBar(toolbar);
            bar = activity.getActionBar();
            c = activity.getWindow().getCallback();
        } else {
            bar = null;
            c = callback;
        }
    }

    @Override
    protected android.app.ActionBar frameworkBar() {
        return bar;
    }
}
