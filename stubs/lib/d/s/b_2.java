// Stand-in for androidx.recyclerview.R.dimen (d.s.b_2): as in an app build, the library's resources are merged into the
// app's, so its ids are the app's ones.
package d.s;

public final class b_2 {
    public static final int item_touch_helper_swipe_escape_velocity = se.dravavia.utforarapp.R.dimen.item_touch_helper_swipe_escape_velocity;
    public static final int item_touch_helper_swipe_escape_max_velocity = se.dravavia.utforarapp.R.dimen.item_touch_helper_swipe_escape_max_velocity;

    private b_2() {
    }
}
