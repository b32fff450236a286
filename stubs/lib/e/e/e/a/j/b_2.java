// Adapter for com.google.i18n.phonenumbers.internal.RegexCache under its R8-shortened name e.e.e.a.j.b_2.
package e.e.e.a.j;

import com.google.i18n.phonenumbers.internal.RegexCache;
import java.util.regex.Pattern;

public final class b_2 {
    public final RegexCache cache;

    public b_2(RegexCache cache) {
        this.cache = cache;
    }

    public Pattern a(String regex) { return cache.getPatternForRegex(regex); }
}
