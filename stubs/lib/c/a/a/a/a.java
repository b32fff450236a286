// Stands in for R8's outline helper class (GeneratedOutlineSupport) under its shortened name c.a.a.a.a: the
// string concatenations R8 moved out of the callers.
package c.a.a.a;

public final class a {
    private a() {
    }

    public static String p0(String prefix, int value) { return prefix + value; }
}
