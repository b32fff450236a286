package logging;

import timber.log.Timber;

/**
 * Logger that forwards messages to a logger tagged with its name.
 */
public class TimberLogger extends m.c.e.a {
   /**
    * The name is stored in the inherited field e and used as the tag.
    */
   public TimberLogger(String simpleName) {
      e = simpleName;
   }

   @Override public void a(String message) {
      // Every message is sent at the error level, whatever level the caller meant.
      Timber.tag(e).e(message);
   }
}
