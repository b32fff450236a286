// Stand-in for androidx.appcompat.app.AppCompatActivity (d.b.k.g_2), built on android.app.Activity.
package d.b.k;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;

public class g_2 extends Activity {
    private j_2 delegate;

    /** getDelegate */
    public j_2 y() {
        if (delegate == null) {
            delegate = new j_2(this);
        }
        return delegate;
    }

    /** getSupportActionBar */
    public a A() {
        j_2 delegate = y();
        delegate.F();
        return delegate.l;
    }

    public ActionBar getSupportActionBar() {
        return A();
    }
}
