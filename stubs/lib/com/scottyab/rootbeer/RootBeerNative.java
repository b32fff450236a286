// Stand-in for RootBeer's com.scottyab.rootbeer.RootBeerNative (a_4 = libraryLoaded): binds the same native library,
// "toolChecker"; where it is not installed the flag stays false, as in the library.
package com.scottyab.rootbeer;

public class RootBeerNative {
    public static boolean a_4;

    static {
        try {
            System.loadLibrary("toolChecker");
            a_4 = true;
        } catch (UnsatisfiedLinkError error) {
            e.f.a.c.a.a(error.toString());
        }
    }

    public native int checkForRoot(Object[] pathArray);

    public native int setLogDebugMessages(boolean logDebugMessages);
}
