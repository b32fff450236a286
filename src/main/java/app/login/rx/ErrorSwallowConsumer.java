/*
 * Singleton whose accept casts the argument to Throwable and discards it; a non-Throwable argument
 * throws ClassCastException.
 */
package app.login.rx;

import g.a.y.d_2;

public final class ErrorSwallowConsumer implements d_2 {
    public static final ErrorSwallowConsumer INSTANCE = new ErrorSwallowConsumer();

    private ErrorSwallowConsumer() {
    }

    @Override // g.a.y.d_2
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
