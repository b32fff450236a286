/*
 * Singleton test that is true when the given Throwable is a retrofit2 HttpException, and false for
 * null or any other error.
 */
package app.login.rx;

import g.a.y.h_2;

import retrofit2.HttpException;

public final class HttpErrorPredicate implements h_2 {
    public static final HttpErrorPredicate INSTANCE = new HttpErrorPredicate();

    private HttpErrorPredicate() {
    }

    @Override // g.a.y.h_2
    public final boolean test(Object obj) {
        return (Throwable) obj instanceof HttpException;
    }
}
