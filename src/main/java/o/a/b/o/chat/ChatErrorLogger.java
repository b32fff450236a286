/*
 * Singleton error consumer that casts each received object to Throwable and logs it through Timber
 * at error level.
 */
package o.a.b.o.chat;

import timber.log.Timber;

public final class ChatErrorLogger implements g.a.y.d_2 {
    public static final ChatErrorLogger INSTANCE = new ChatErrorLogger();

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable)error;
        Timber.e(throwable);
    }

    private ChatErrorLogger() {}
}
