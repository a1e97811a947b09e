/*
 * Stand-in for the executors of the root-shell library that the app was built with.
 */
package c.f.a.c;

import java.util.concurrent.Executor;

public class w {
    /**
     * Runs each submitted job on a new thread of its own: a job submitted just before main
     * returns still runs to its end, and no idle thread keeps the JVM alive.
     */
    public static final Executor b = job -> new Thread(job).start();
}
