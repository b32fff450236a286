/*
 * Shared stateless singleton whose accept takes any Throwable and does nothing with it.
 */
package app.ui.visit;

import g.a.y.d_2;

public final class ErrorIgnorer implements d_2<Throwable> {
  public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

  private ErrorIgnorer() { }

  @Override
  public final void accept(Throwable t) {
  }
}
