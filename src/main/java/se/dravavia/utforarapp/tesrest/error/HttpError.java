package se.dravavia.utforarapp.tesrest.error;

import retrofit2.HttpException;

/**
 * The HTTP status of a failed request.
 */
public final class HttpError {
    public static final HttpError INSTANCE = new HttpError();

    private HttpError() {
    }

    /**
     * The status code, or -1 when the error is no HTTP answer (no network, timeout, ...).
     */
    public int getHttpErrorCode(Throwable error) {
        return error instanceof HttpException ? ((HttpException) error).code() : -1;
    }
}
