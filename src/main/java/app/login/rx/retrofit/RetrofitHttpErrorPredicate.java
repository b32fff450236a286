/*
 * Singleton test that is true when the given Throwable is the HttpException from
 * retrofit2.adapter.rxjava2, and false for null or other errors.
 */
package app.login.rx.retrofit;

import g.a.y.h_2;

import retrofit2.adapter.rxjava2.HttpException;

public final class RetrofitHttpErrorPredicate implements h_2 {
    public static final RetrofitHttpErrorPredicate INSTANCE = new RetrofitHttpErrorPredicate();

    private RetrofitHttpErrorPredicate() {
    }

    @Override // g.a.y.h_2
    public final boolean test(Object obj) {
        return (Throwable) obj instanceof HttpException;
    }
}
