// Stand-in for Play services' HitBuilders.HitBuilder under its R8-shortened name e.e.a.c.b.f_2 (b = set, a = build).
package e.e.a.c.b;

import java.util.HashMap;
import java.util.Map;

public class f_2<T extends f_2> {
    private final Map<String, String> map = new HashMap<>();

    public final T b(String paramName, String paramValue) {
        if (paramName != null) map.put(paramName, paramValue);
        return (T) this;
    }

    public Map<String, String> a() { return new HashMap<>(map); }
}
