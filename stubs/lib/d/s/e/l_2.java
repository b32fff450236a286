// Stand-in for androidx.recyclerview.widget.DividerItemDecoration (d.s.e.l_2): draws the theme's list divider under each row.
package d.s.e;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class l_2 extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public final Drawable divider;
    public final int orientation;

    public l_2(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (divider == null || orientation != VERTICAL) {
            return;
        }
        int height = Math.max(1, divider.getIntrinsicHeight());
        ViewGroup column = (ViewGroup) parent.getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int bottom = child.getBottom() + Math.round(child.getTranslationY());
                divider.setBounds(child.getLeft(), bottom - height, child.getRight(), bottom);
                divider.draw(c);
            }
        }
    }
}
