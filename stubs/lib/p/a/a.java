// Stand-in for Timber under its R8-shortened name p.a.a (timber.log.Timber): trees planted here join the forest of timber.log.Timber.
package p.a;

import android.util.Log;

import timber.log.Timber;

public final class a {

    /** The tree of souls: every call goes to each planted tree. */
    public static final c_2 d = new c_2(Timber.asTree()) {
        @Override
        public void k(int priority, String tag, String message, Throwable t) {
            throw new AssertionError("Missing override for log method.");
        }
    };

    private a() {
    }

    public static void a(String message, Object... args) {
        d.a(message, args);
    }

    public static void b(String message, Object... args) {
        d.d(message, args);
    }

    public static void c(Throwable t) {
        d.e(t);
    }

    public static void d(String message, Object... args) {
        d.i(message, args);
    }

    /** plant */
    public static void e(c_2 tree) {
        Timber.plant(tree.tree);
    }

    /** tag: a one-time tag for the next call */
    public static c_2 f(String tag) {
        Timber.tag(tag);
        return d;
    }

    /** uproot */
    public static void g(c_2 tree) {
        Timber.uproot(tree.tree);
    }

    /** The decompiler's `import p.a.a.d; d.x(..)` form, and Kotlin's `a.d.x(..)`, of the calls on the field d above. */
    public static final class d {
        private d() {
        }

        public static void a(String message, Object... args) { a.d.a(message, args); }
        public static void d(String message, Object... args) { a.d.d(message, args); }
        public static void f(Throwable t, String message, Object... args) { a.d.f(t, message, args); }
        public static void i(String message, Object... args) { a.d.i(message, args); }
        public static void j(Throwable t, String message, Object... args) { a.d.j(t, message, args); }
    }

    /** Timber.Tree with its R8-shortened members; k(..) is its log(priority, tag, message, t). */
    public abstract static class c_2 {
        final Timber.Tree tree;

        protected c_2() {
            tree = new Timber.Tree() {
                @Override
                protected String getTag() {
                    String tag = super.getTag();
                    return tag != null ? tag : defaultTag();
                }

                @Override
                protected void log(int priority, String tag, String message, Throwable t) {
                    k(priority, tag, message, t);
                }
            };
        }

        c_2(Timber.Tree tree) {
            this.tree = tree;
        }

        String defaultTag() {
            return null;
        }

        public void a(String message, Object... args) { tree.d(message, args); }
        public void b(Throwable t) { tree.d(t); }
        public void c(Throwable t, String message, Object... args) { tree.d(t, message, args); }
        public void d(String message, Object... args) { tree.e(message, args); }
        public void e(Throwable t) { tree.e(t); }
        public void f(Throwable t, String message, Object... args) { tree.e(t, message, args); }
        public void i(String message, Object... args) { tree.i(message, args); }
        public void j(Throwable t, String message, Object... args) { tree.i(t, message, args); }
        public void l(int priority, Throwable t, String message, Object... args) { tree.log(priority, t, message, args); }
        public void n(String message, Object... args) { tree.v(message, args); }
        public void o(String message, Object... args) { tree.w(message, args); }
        public void p(Throwable t) { tree.w(t); }
        public void q(Throwable t, String message, Object... args) { tree.w(t, message, args); }
        public void r(String message, Object... args) { tree.wtf(message, args); }
        public void s(Throwable t) { tree.wtf(t); }
        public void t(Throwable t, String message, Object... args) { tree.wtf(t, message, args); }

        protected abstract void k(int priority, String tag, String message, Throwable t);
    }

    /** Timber.DebugTree: logs to logcat, tagged with the calling class's simple name. */
    public static class b_2 extends c_2 {
        @Override
        String defaultTag() {
            for (StackTraceElement element : new Throwable().getStackTrace()) {
                String name = element.getClassName();
                if (!name.startsWith("timber.log.") && !name.startsWith("p.a.a")) {
                    name = name.substring(name.lastIndexOf('.') + 1);
                    int inner = name.indexOf('$');
                    return inner > 0 ? name.substring(0, inner) : name;
                }
            }
            return null;
        }

        @Override
        protected void k(int priority, String tag, String message, Throwable t) {
            Log.println(priority, tag, message);
        }
    }
}
