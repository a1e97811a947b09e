/*
 * Stand-in for the shell settings of the root-shell library that the app was built with.
 */
package c.f.a.c;

public class o {
    private static final o SHARED = new o();

    /** The seconds that closing a shell waits for it to exit before it is destroyed. */
    public int b;

    public static o a() {
        return SHARED;
    }
}
