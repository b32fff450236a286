package app.di.component;

import h.a.a;

/**
 * Hands on to dagger's DoubleCheck and returns the cached provider as the a<T> that the factories'
 * constructors take.
 */
public final class DoubleCheck {
    private DoubleCheck() {
    }

    public static <T> a<T> provider(javax.inject.Provider<? extends T> provider) {
        javax.inject.Provider<? extends T> cached = dagger.internal.DoubleCheck.provider(provider);
        return cached::get;
    }
}
