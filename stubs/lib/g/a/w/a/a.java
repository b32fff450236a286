// Stand-in for RxAndroid's AndroidSchedulers under its R8-shortened name g.a.w.a.a: a() is mainThread().
package g.a.w.a;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {
    private static final g.a.t MAIN_THREAD = new g.a.t(AndroidSchedulers.mainThread());

    private a() {
    }

    /** mainThread */
    public static g.a.t a() {
        return MAIN_THREAD;
    }
}
