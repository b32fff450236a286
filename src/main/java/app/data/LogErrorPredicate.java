/*
 * Logs each error through NoteLoader.logNotesError and then answers true, whatever that call
 * returns.
 */
package app.data;

import g.a.y.h_2;

public final class LogErrorPredicate implements h_2 {
  public static final LogErrorPredicate INSTANCE = new LogErrorPredicate();

  private LogErrorPredicate() {}

  @Override
  public final boolean test(Object e) throws Exception {
    NoteLoader.logNotesError((Throwable) e);
    return true;
  }
}
