/*
 * Singleton whose accept casts its argument to Throwable and then ignores it; a non-Throwable
 * throws ClassCastException.
 */
package app.login.rx;

import g.a.y.d_2;

public final class ErrorDiscardConsumer implements d_2 {
    public static final ErrorDiscardConsumer INSTANCE = new ErrorDiscardConsumer();

    private ErrorDiscardConsumer() {
    }

    @Override // g.a.y.d_2
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
