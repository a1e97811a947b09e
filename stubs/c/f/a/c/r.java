/*
 * Stand-in for the result class of the root-shell library that the app was built with.
 */
package c.f.a.c;

import java.util.List;

public class r {
    /** The list that the stdout lines went to. */
    public final List<String> a;

    public r(final List<String> a) {
        this.a = a;
    }
}
