// Stand-in for androidx.core.content.ContextCompat under its R8-shortened name d.h.e.a.
package d.h.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a extends ContextCompat {

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    /** getColor */
    public static int c(Context context, int id) {
        return getColor(context, id);
    }

    /** getDrawable */
    public static Drawable d(Context context, int id) {
        return getDrawable(context, id);
    }
}
