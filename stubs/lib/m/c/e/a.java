// Adapter for org.slf4j.helpers.MarkerIgnoringBase under its R8-shortened name m.c.e.a: a named logger whose
// every level goes to a(String), the one sink its subclasses write (the name is kept in the field e).
package m.c.e;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.helpers.MessageFormatter;

public abstract class a extends LegacyAbstractLogger implements m.c.b_2 {
    protected String e;

    protected a() {
    }

    protected a(String name) {
        this.e = name;
    }

    @Override
    public abstract void a(String msg);

    @Override public String getName() { return e; }
    @Override public boolean isTraceEnabled() { return true; }
    @Override public boolean isDebugEnabled() { return true; }
    @Override public boolean isInfoEnabled() { return true; }
    @Override public boolean isWarnEnabled() { return true; }
    @Override public boolean isErrorEnabled() { return true; }
    @Override protected String getFullyQualifiedCallerName() { return null; }

    @Override
    protected void handleNormalizedLoggingCall(Level level, Marker marker, String messagePattern, Object[] arguments, Throwable throwable) {
        a(MessageFormatter.basicArrayFormat(messagePattern, arguments));
    }
}
