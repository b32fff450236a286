/*
 * Stateless singleton consumer whose accept discards the value it receives.
 */
package app.ui.visit;

import g.a.y.d_2;

public final class IgnoreErrorConsumer implements d_2 {
  public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

  private IgnoreErrorConsumer() {}

  // Errors are deliberately ignored.
  @Override
  public final void accept(Object e) {
  }
}
