// Stand-in for androidx.fragment.app.Fragment, built on android.app.Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
