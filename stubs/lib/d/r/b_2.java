// Stand-in for androidx.multidex.MultiDexApplication (d.r.b_2): an android.app.Application; the platform loads every dex itself.
package d.r;

import android.app.Application;

public class b_2 extends Application {
}
