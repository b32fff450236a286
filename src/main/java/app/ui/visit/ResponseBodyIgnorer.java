/*
 * Shared stateless singleton whose accept takes an OkHttp ResponseBody and does nothing with it.
 */
package app.ui.visit;

import g.a.y.d_2;

import okhttp3.ResponseBody;

public final class ResponseBodyIgnorer implements d_2<ResponseBody> {
  public static final ResponseBodyIgnorer INSTANCE = new ResponseBodyIgnorer();

  private ResponseBodyIgnorer() { }

  @Override
  public final void accept(ResponseBody t) {
  }
}
