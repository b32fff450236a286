package o.a.b.o.chat;

import p.a.a;

/**
 * Stateless logger for failed chat sends, shared through INSTANCE.
 */
public final class ChatErrorLogger implements g.a.y.d_2 {
    public static final ChatErrorLogger INSTANCE = new ChatErrorLogger();

    @Override
    public final void accept(Object error) {
        // Anything that is not a Throwable throws ClassCastException here.
        Throwable throwable = (Throwable)error;
        a.d.e(throwable);
    }

    private ChatErrorLogger() {}
}
