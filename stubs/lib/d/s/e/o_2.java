// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (d.s.e.o_2, R8-shortened fields and nested types): swipes a
// row sideways in the directions its callback allows; past half the row's width (or flung past the escape velocity)
// the row leaves and the callback's onSwiped gets it, otherwise the row goes back and the callback clears it.
package d.s.e;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class o_2 extends RecyclerView.ItemDecoration implements RecyclerView.n_2 {
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    /** the callback */
    public final Callback m;
    /** the recycler view attached to */
    public RecyclerView r;
    /** swipe escape velocity */
    public float f;
    /** max swipe velocity */
    public float g;
    /** touch slop */
    public int q;
    /** running recover animations */
    public final List<f_2> p = new ArrayList<>();
    /** velocity tracker */
    public VelocityTracker t;
    /** the selected (swiped) holder */
    public RecyclerView.a0 x;
    /** active pointer id */
    public int y = -1;
    /** gesture detector */
    public d.h.l.c_2 z;
    /** gesture listener */
    public e_2 A;
    /** item touch listener */
    public final RecyclerView.p_2 B = new RecyclerView.p_2() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (z != null) {
                z.onTouchEvent(e);
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    y = e.getPointerId(0);
                    initialX = e.getX();
                    initialY = e.getY();
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    candidate = child == null ? null : rv.getChildViewHolder(child);
                    obtainVelocityTracker();
                    t.addMovement(e);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (t != null) {
                        t.addMovement(e);
                    }
                    if (x == null && candidate != null) {
                        float dx = e.getX() - initialX;
                        float dy = e.getY() - initialY;
                        int direction = dx < 0 ? LEFT : RIGHT;
                        if (Math.abs(dx) > q && Math.abs(dx) > Math.abs(dy) && (m.getSwipeDirs() & direction) != 0) {
                            x = candidate;
                            initialX = e.getX();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    candidate = null;
                    y = -1;
                    releaseVelocityTracker();
                    break;
                default:
            }
            return x != null;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (x == null) {
                return;
            }
            if (t != null) {
                t.addMovement(e);
            }
            float dx = e.getX() - initialX;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if ((dx < 0 && (m.getSwipeDirs() & LEFT) == 0) || (dx > 0 && (m.getSwipeDirs() & RIGHT) == 0)) {
                        dx = 0;
                    }
                    x.itemView.setTranslationX(dx);
                    break;
                case MotionEvent.ACTION_UP:
                    release(x, swipeDirection(x.itemView.getTranslationX()));
                    break;
                case MotionEvent.ACTION_CANCEL:
                    release(x, 0);
                    break;
                default:
            }
        }
    };

    private RecyclerView.a0 candidate;
    private float initialX;
    private float initialY;

    public o_2(Callback callback) {
        m = callback;
    }

    private void obtainVelocityTracker() {
        if (t != null) {
            t.recycle();
        }
        t = VelocityTracker.obtain();
    }

    private void releaseVelocityTracker() {
        if (t != null) {
            t.recycle();
            t = null;
        }
    }

    /** The direction the row leaves in, or 0 when it goes back. */
    private int swipeDirection(float translation) {
        if (translation == 0) {
            return 0;
        }
        int direction = translation < 0 ? LEFT : RIGHT;
        if ((m.getSwipeDirs() & direction) == 0) {
            return 0;
        }
        if (t != null && y != -1) {
            t.computeCurrentVelocity(1000, g);
            float velocity = t.getXVelocity(y);
            if (Math.abs(velocity) >= f && (velocity < 0) == (translation < 0)) {
                return direction;
            }
        }
        return Math.abs(translation) >= r.getWidth() * m.getSwipeThreshold() ? direction : 0;
    }

    private void release(RecyclerView.a0 holder, int direction) {
        x = null;
        candidate = null;
        y = -1;
        releaseVelocityTracker();
        f_2 animation = new f_2(holder);
        p.add(animation);
        float target = direction == LEFT ? -r.getWidth() : direction == RIGHT ? r.getWidth() : 0;
        holder.itemView.animate().translationX(target).setDuration(200).withEndAction(() -> {
            p.remove(animation);
            if (direction == 0) {
                m.a(holder);
            } else {
                m.onSwiped(holder, direction);
            }
        }).start();
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (x != null && x.itemView == view) {
            RecyclerView.a0 holder = x;
            x = null;
            m.a(holder);
        }
    }

    /** ItemTouchHelper.Callback: a() is clearView. */
    public abstract static class Callback {
        public abstract int getSwipeDirs();

        public float getSwipeThreshold() {
            return 0.5f;
        }

        /** clearView: puts the row back in place. */
        public void a(RecyclerView.a0 viewHolder) {
            if (viewHolder != null) {
                viewHolder.itemView.setTranslationX(0f);
                viewHolder.itemView.setTranslationY(0f);
            }
        }

        /** The row was swiped out in this direction. */
        public void onSwiped(RecyclerView.a0 viewHolder, int direction) {
        }
    }

    /** SimpleCallback */
    public abstract static class g_2 extends Callback {
        public final int dragDirs;
        public final int swipeDirs;

        public g_2(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        @Override
        public int getSwipeDirs() {
            return swipeDirs;
        }
    }

    /** RecoverAnimation: e is its view holder. */
    public static class f_2 {
        public final RecyclerView.a0 e;

        public f_2(RecyclerView.a0 viewHolder) {
            e = viewHolder;
        }
    }

    /** ItemTouchHelperGestureListener: e is shouldReactToLongPress. */
    public class e_2 extends GestureDetector.SimpleOnGestureListener {
        public boolean e = true;

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }
    }
}
