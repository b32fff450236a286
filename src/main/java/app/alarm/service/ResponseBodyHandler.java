/*
 * Casts each accepted value to ResponseBody, then runs the stored callback's execute(); a value of
 * another type throws ClassCastException before execute runs.
 */
package app.alarm.service;

import g.a.y.d_2;

import okhttp3.ResponseBody;

public final class ResponseBodyHandler implements d_2 {
    public final ServerActions.ActionCallback callback;

    public ResponseBodyHandler(ServerActions.ActionCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public final void accept(Object o) {
        ResponseBody responseBody = (ResponseBody) o;
        this.callback.execute();
    }
}
