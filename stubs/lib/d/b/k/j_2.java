// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl (d.b.k.j_2): holds the support action bar of its activity.
package d.b.k;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public class j_2 {
    /** host */
    public final Object g;
    /** window */
    public final Window i;
    /** window callback */
    public final Window.Callback j;
    /** support action bar */
    public a l;
    /** menu inflater */
    public MenuInflater m;
    /** title */
    public CharSequence n;

    public j_2(Activity activity) {
        g = activity;
        i = activity.getWindow();
        j = activity;
        n = activity.getTitle();
    }

    /** initWindowDecorActionBar: the theme's window action bar becomes the support action bar. */
    public void F() {
        if (l == null && g instanceof Activity) {
            android.app.ActionBar bar = ((Activity) g).getActionBar();
            if (bar != null) {
                l = new t(bar);
            }
        }
    }

    /** invalidateOptionsMenu */
    public void g() {
        ((Activity) g).invalidateOptionsMenu();
    }
}
