/*
 * Singleton that casts what accept receives to Throwable and does nothing more; null passes.
 */
package app.login.rx;

import g.a.y.d_2;

public final class ErrorIgnoreConsumer implements d_2 {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer();

    private ErrorIgnoreConsumer() {
    }

    @Override // g.a.y.d_2
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
