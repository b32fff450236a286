// Stand-in for androidx.appcompat.app.ActionBar (members under their R8-shortened names): hands on to the framework android.app.ActionBar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

public abstract class ActionBar {

    /** The framework action bar doing the work (window decor or toolbar). */
    protected abstract android.app.ActionBar frameworkBar();

    /** hide */
    public void f() {
        frameworkBar().hide();
    }

    /** onDestroy */
    public void i() {
    }

    /** setBackgroundDrawable */
    public void m(Drawable drawable) {
        frameworkBar().setBackgroundDrawable(drawable);
    }

    /** setDisplayHomeAsUpEnabled */
    public void o(boolean enabled) {
        frameworkBar().setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled */
    public void p(boolean enabled) {
        frameworkBar().setDisplayShowHomeEnabled(enabled);
    }

    /** setDisplayShowTitleEnabled */
    public void q(boolean enabled) {
        frameworkBar().setDisplayShowTitleEnabled(enabled);
    }

    /** setTitle */
    public void u(int resId) {
        frameworkBar().setTitle(resId);
    }

    /** show */
    public void w() {
        frameworkBar().show();
    }
}
