/*
 * Shared do-nothing action; DepartmentLoader passes it where loadDepartmentData runs its firmware
 * check.
 */
package app.data;

import g.a.y.a;

public final class NoOpRunnable implements a {
  public static final NoOpRunnable INSTANCE = new NoOpRunnable();

  private NoOpRunnable() {}

  @Override
  public final void run() {}
}
