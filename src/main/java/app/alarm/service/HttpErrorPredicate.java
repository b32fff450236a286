/*
 * Accepts an error only when it is a Retrofit HttpException; one shared INSTANCE serves every
 * caller.
 */
package app.alarm.service;

import g.a.y.h_2;

import retrofit2.HttpException;

public final class HttpErrorPredicate implements h_2 {
    public static final HttpErrorPredicate INSTANCE = new HttpErrorPredicate();

    private HttpErrorPredicate() {
        super();
    }

    @Override
    public boolean test(Object error) {
        return error instanceof HttpException;
    }
}
