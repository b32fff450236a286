// Adapter for net.iharder Base64 (package net.iharder, class Base64) under its R8-shortened name k.a.a.
package k.a;

import java.io.IOException;
import net.iharder.Base64;

public final class a {
    private a() {
    }

    public static byte[] a(String s) throws IOException { return Base64.decode(s); }

    public static String d(byte[] source, int off, int len, int options) throws IOException { return Base64.encodeBytes(source, off, len, options); }

    public static String e(String filename) throws IOException { return Base64.encodeFromFile(filename); }
}
