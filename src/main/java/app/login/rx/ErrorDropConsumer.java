/*
 * Singleton whose accept casts its argument to Throwable and drops it; other types throw
 * ClassCastException.
 */
package app.login.rx;

import g.a.y.d_2;

public final class ErrorDropConsumer implements d_2 {
    public static final ErrorDropConsumer INSTANCE = new ErrorDropConsumer();

    private ErrorDropConsumer() {
    }

    @Override // g.a.y.d_2
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
