/*
 * Returns one cached logger per simple class name, creating it on first request and keeping it in
 * a concurrent map.
 */
package logging;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoggerFactory implements m.c.a {

   public final ConcurrentMap<String, m.c.b_2> loggers;

   public LoggerFactory() {
      loggers = new ConcurrentHashMap<String, m.c.b_2>();
   }

   @Override public m.c.b_2 a(String className) {
      // Strips one trailing "$digits" group, so "a.b.Foo$2" maps to logger "Foo"; same simple
      // names in different packages share a logger.
      Matcher m = ANON_SUFFIX_PATTERN.matcher(className);
      if (m.find()) {
         className = m.replaceAll("");
      }

      String simpleName = className.substring(className.lastIndexOf('.') + 1);
      m.c.b_2 logger = loggers.get(simpleName);
      if (logger == null) {
         logger = new TimberLogger(simpleName);
         // On a race, putIfAbsent keeps the first instance and the other thread returns it instead
         // of its own.
         m.c.b_2 existing = loggers.putIfAbsent(simpleName, logger);
         if (existing != null) logger = existing;
      }
      return logger;
   }

   public static final Pattern ANON_SUFFIX_PATTERN = Pattern.compile("\\$\\d+$");
}
