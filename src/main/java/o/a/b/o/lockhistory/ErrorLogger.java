package o.a.b.o.lockhistory;

import p.a.a;

/** Logs errors of the lock history stream. */
public final class ErrorLogger implements g.a.y.d_2 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public final void accept(Object value) {
        // Any value that is not a Throwable fails this cast.
        Throwable throwable = (Throwable) value;
        a.d.e(throwable);
    }
}
