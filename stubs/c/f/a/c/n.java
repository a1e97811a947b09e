/*
 * Stand-in for the job class of the root-shell library that the app was built with: one command
 * for the shell of c.f.a.b_2, with the lists its output goes to.
 */
package c.f.a.c;

import c.f.a.b_2;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class n {
    /** Stdout lines are added here; a new list when null. */
    public List<String> a;
    /** Stderr lines are added here when e is true. */
    public List<String> b;
    /** Keep stderr; when false it is read and dropped. */
    public boolean e;

    public final String command;

    public n(final String command) {
        this.command = command;
    }

    /** Runs the job now. */
    public r a() {
        return b_2.run(this);
    }

    /** Runs the job on the executor and hands the result to the callback, where one is given. */
    public void b(final Executor executor, final Consumer<r> callback) {
        executor.execute(() -> {
            final r result = a();
            if (callback != null) {
                callback.accept(result);
            }
        });
    }
}
