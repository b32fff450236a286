// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (d.b.k.c_2, R8-shortened members): the toolbar's
// navigation button opens and closes the drawer and shows the drawer indicator or the up indicator.
package d.b.k;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 implements DrawerLayout.DrawerListener {
    public final Activity a;
    /** the drawer layout */
    public final DrawerLayout b;
    /** the drawer indicator (slider) */
    public final DrawerArrowDrawable c;
    public final Toolbar d;
    /** drawer indicator enabled */
    public boolean f = true;
    /** content description while the drawer is closed */
    public final int g;
    /** content description while the drawer is open */
    public final int h;
    /** navigation click listener used while the drawer indicator is off */
    public View.OnClickListener i;
    public Drawable homeAsUpIndicator;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        a = activity;
        b = drawerLayout;
        d = toolbar;
        g = openDrawerContentDescRes;
        h = closeDrawerContentDescRes;
        c = new DrawerArrowDrawable(activity.getResources().getDisplayMetrics().density);
        homeAsUpIndicator = toolbar.getNavigationIcon();
        toolbar.setNavigationOnClickListener(v -> {
            if (f) {
                toggle();
            } else if (i != null) {
                i.onClick(v);
            }
        });
    }

    public void toggle() {
        if (b.getDrawerLockMode() != DrawerLayout.LOCK_MODE_UNLOCKED) {
            return;
        }
        if (b.n(Gravity.START)) {
            b.closeDrawer(Gravity.START);
        } else {
            b.openDrawer(Gravity.START);
        }
    }

    /** setActionBarUpIndicator */
    public void e(Drawable upDrawable, int contentDescRes) {
        d.setNavigationIcon(upDrawable);
        d.setNavigationContentDescription(contentDescRes);
    }

    /** setPosition */
    public void g(float position) {
        c.setProgress(position);
    }

    public void setDrawerIndicatorEnabled(boolean enable) {
        if (enable != f) {
            if (enable) {
                e(c, b.n(Gravity.START) ? h : g);
            } else {
                e(homeAsUpIndicator, 0);
            }
            f = enable;
        }
    }

    public void setHomeAsUpIndicator(int resId) {
        homeAsUpIndicator = resId != 0 ? a.getDrawable(resId) : null;
        if (!f) {
            e(homeAsUpIndicator, 0);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        g(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        g(1f);
        if (f) {
            d.setNavigationContentDescription(h);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        g(0f);
        if (f) {
            d.setNavigationContentDescription(g);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /** Three bars that turn into a back arrow as the drawer opens. */
    public static class DrawerArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private float progress;

        public DrawerArrowDrawable(float density) {
            this.density = density;
            paint.setColor(0xFFFFFFFF);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
        }

        public void setProgress(float progress) {
            if (this.progress != progress) {
                this.progress = progress;
                invalidateSelf();
            }
        }

        public float getProgress() {
            return progress;
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(24 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(24 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float cx = getBounds().left + w / 2f;
            float cy = getBounds().exactCenterY();
            float half = 9 * density;
            float gap = 6 * density;
            float tip = cx - half;
            // middle bar, then the outer bars, which swing towards the tip as the progress grows
            canvas.drawLine(cx - half, cy, cx + half, cy, paint);
            float endX = cx + half - progress * half;
            canvas.drawLine(cx - half + progress * (tip - (cx - half)), cy - gap + progress * gap, endX, cy - gap - progress * half / 2, paint);
            canvas.drawLine(cx - half + progress * (tip - (cx - half)), cy + gap - progress * gap, endX, cy + gap + progress * half / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
