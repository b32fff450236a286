// Stand-in for androidx.recyclerview.widget.RecyclerView (with its R8-shortened nested types and members): a ScrollView
// over one vertical column that holds one view holder per adapter item, created and bound by the adapter, rebound after
// adapter notifications on the main looper's next turn (holders of the same view type are reused, the others recycled).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public static final int NO_POSITION = -1;

    /** mOnItemTouchListeners */
    public final ArrayList<p_2> s = new ArrayList<>();
    /** mInterceptingOnItemTouchListener */
    public p_2 t;
    /** mOnChildAttachStateListeners */
    public List<n_2> F;

    private final Column column;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<a0> holders = new ArrayList<>();
    private d_2 adapter;
    private LayoutManager layout;
    private boolean binding;
    private boolean dirty;

    private boolean pending;

    /** As RecyclerView's next layout pass after a notification: the rows are bound once the caller's turn is over. */
    private final f_2 observer = new f_2() {
        @Override
        public void a() {
            if (!pending) {
                pending = true;
                new Handler(Looper.getMainLooper()).post(() -> {
                    pending = false;
                    rebind();
                });
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        column = new Column(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(d_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a_4.unregisterObserver(observer);
            this.adapter.onDetachedFromRecyclerView(this);
        }
        recycleAll();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a_4.registerObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        rebind();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout != null) {
            this.layout.recyclerView = null;
        }
        this.layout = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        rebind();
    }

    /** addItemDecoration */
    public void g(ItemDecoration decoration) {
        decorations.add(decoration);
        column.invalidate();
    }

    /** removeItemDecoration */
    public void f0(ItemDecoration decoration) {
        decorations.remove(decoration);
        column.invalidate();
    }

    /** scrollToPosition */
    public void k0(int position) {
        scrollToPositionWithOffset(position, 0);
    }

    /** exceptionLabel */
    public String A() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layout + ", context:" + getContext();
    }

    public View findChildViewUnder(float x, float y) {
        float cy = y + getScrollY() - column.getTop();
        for (a0 holder : holders) {
            View v = holder.itemView;
            if (v.getVisibility() == VISIBLE && x >= v.getLeft() + v.getTranslationX() && x < v.getRight() + v.getTranslationX()
                    && cy >= v.getTop() && cy < v.getBottom()) {
                return v;
            }
        }
        return null;
    }

    public a0 getChildViewHolder(View child) {
        for (a0 holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    void scrollToPositionWithOffset(int position, int offset) {
        post(() -> {
            if (position >= 0 && position < holders.size()) {
                scrollTo(0, column.getTop() + holders.get(position).itemView.getTop() - offset);
            }
        });
    }

    /** Creates or reuses one holder per item, binds it, and puts the rows in adapter order. */
    @SuppressWarnings("unchecked")
    void rebind() {
        if (binding) {
            dirty = true;
            return;
        }
        binding = true;
        try {
            do {
                dirty = false;
                SparseArray<ArrayDeque<a0>> pool = new SparseArray<>();
                for (a0 holder : holders) {
                    ArrayDeque<a0> queue = pool.get(holder.f);
                    if (queue == null) {
                        pool.put(holder.f, queue = new ArrayDeque<>());
                    }
                    queue.add(holder);
                }
                ArrayList<a0> bound = new ArrayList<>();
                int count = adapter == null || layout == null ? 0 : adapter.a();
                for (int position = 0; position < count; position++) {
                    int type = adapter.c(position);
                    ArrayDeque<a0> queue = pool.get(type);
                    a0 holder = queue != null && !queue.isEmpty() ? queue.poll() : null;
                    if (holder == null) {
                        holder = adapter.g(column, type);
                        holder.f = type;
                    }
                    holder.position = position;
                    adapter.f(holder, position);
                    bound.add(holder);
                }
                column.removeAllViews();
                for (int i = 0; i < pool.size(); i++) {
                    for (a0 holder : pool.valueAt(i)) {
                        holder.position = NO_POSITION;
                        detached(holder);
                        adapter.onViewRecycled(holder);
                    }
                }
                holders.clear();
                holders.addAll(bound);
                for (a0 holder : bound) {
                    column.addView(holder.itemView);
                    if (F != null) {
                        for (n_2 listener : new ArrayList<>(F)) {
                            listener.onChildViewAttachedToWindow(holder.itemView);
                        }
                    }
                    adapter.onViewAttachedToWindow(holder);
                }
            } while (dirty);
        } finally {
            binding = false;
        }
    }

    private void detached(a0 holder) {
        if (F != null) {
            for (n_2 listener : new ArrayList<>(F)) {
                listener.onChildViewDetachedFromWindow(holder.itemView);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void recycleAll() {
        column.removeAllViews();
        for (a0 holder : holders) {
            holder.position = NO_POSITION;
            detached(holder);
            adapter.onViewRecycled(holder);
        }
        holders.clear();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (t != null) {
            return true;
        }
        int action = e.getActionMasked();
        for (p_2 listener : new ArrayList<>(s)) {
            if (listener.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_CANCEL) {
                t = listener;
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (t != null) {
            p_2 listener = t;
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                t = null;
            }
            listener.onTouchEvent(this, e);
            return true;
        }
        return super.onTouchEvent(e);
    }

    /** The column of rows; decorations draw over it. */
    final class Column extends LinearLayout {
        Column(Context context) {
            super(context);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            for (ItemDecoration decoration : decorations) {
                decoration.onDraw(canvas, RecyclerView.this);
            }
        }
    }

    /** ViewHolder: one row's view and its bound position. */
    public abstract static class a0 {
        public final View itemView;
        int position = NO_POSITION;
        /** mItemViewType */
        public int f;
        boolean recyclable = true;

        public a0(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** getAdapterPosition */
        public final int e() {
            return position;
        }

        /** setIsRecyclable */
        public final void t(boolean recyclable) {
            this.recyclable = recyclable;
        }
    }

    public abstract static class ViewHolder extends a0 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Adapter, with its members under their R8-shortened names. */
    public abstract static class d_2<VH extends a0> {
        public final AdapterDataObservable a_4 = new AdapterDataObservable();

        /** getItemCount */
        public abstract int a();

        /** getItemViewType */
        public int c(int position) {
            return 0;
        }

        /** onBindViewHolder */
        public abstract void f(VH holder, int position);

        /** onCreateViewHolder */
        public abstract VH g(ViewGroup parent, int viewType);

        /** notifyDataSetChanged */
        public final void d() {
            a_4.b();
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewRecycled(VH holder) {
        }
    }

    /** Adapter under its real name and member names. */
    public abstract static class Adapter<VH extends ViewHolder> extends d_2<VH> {
        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        @Override
        public final int a() {
            return getItemCount();
        }

        @Override
        public final int c(int position) {
            return getItemViewType(position);
        }

        @Override
        public final void f(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        @Override
        public final VH g(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        public final void notifyDataSetChanged() {
            d();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            a_4.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            a_4.unregisterObserver(observer);
        }
    }

    public static class AdapterDataObservable extends android.database.Observable<f_2> {
        /** notifyChanged */
        public void b() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).a();
            }
        }
    }

    /** AdapterDataObserver; a() is onChanged. */
    public abstract static class f_2 {
        public void a() {
        }
    }

    public abstract static class AdapterDataObserver extends f_2 {
        @Override
        public final void a() {
            onChanged();
        }

        public void onChanged() {
        }
    }

    /** OnChildAttachStateChangeListener */
    public interface n_2 {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    /** OnItemTouchListener */
    public interface p_2 {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }
}
