// Stand-in for androidx.appcompat.app.WindowDecorActionBar (d.b.k.t): the action bar of the window decor, from the theme.
package d.b.k;

public class t extends a {
    public final android.app.ActionBar bar;

    public t(android.app.ActionBar bar) {
        this.bar = bar;
    }

    @Override
    protected android.app.ActionBar frameworkBar() {
        return bar;
    }
}
