/*
 * Stand-in for the shell class of the root-shell library that the app was built with, which no
 * registry serves. The device's root shell becomes one long-lived sh process on this machine:
 * each command is written to its stdin, and its stdout and stderr lines are read up to an end
 * marker, so shell state carries from one command to the next.
 */
package c.f.a;

import c.f.a.c.n;
import c.f.a.c.o;
import c.f.a.c.r;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class b_2 implements Closeable {
    /** Verbose: when true each command is printed to System.err before it runs. */
    public static boolean d;

    private static b_2 cached;

    private final String marker = UUID.randomUUID().toString();
    private final Process process;
    private final Writer stdin;
    private final BlockingQueue<String> stdout = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> stderr = new LinkedBlockingQueue<>();
    private volatile boolean ended;

    private b_2() throws IOException {
        process = new ProcessBuilder("sh").start();
        stdin = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        pump(process.getInputStream(), stdout);
        pump(process.getErrorStream(), stderr);
    }

    /** A job for the command, run on the cached shell, which its first run starts. */
    public static n q(final String command) {
        return new n(command);
    }

    /** The cached shell, or null when none is running. */
    public static synchronized b_2 e() {
        return cached != null && !cached.ended && cached.process.isAlive() ? cached : null;
    }

    /** Whether the shell has root: it answers {@code id -u} with 0. */
    public static boolean o() {
        return q("id -u").a().a.equals(List.of("0"));
    }

    /** Runs the job on the cached shell, one command at a time. */
    public static synchronized r run(final n job) {
        if (d) {
            System.err.println(job.command);
        }
        if (job.a == null) {
            job.a = new ArrayList<>();
        }
        if (job.e && job.b == null) {
            job.b = new ArrayList<>();
        }
        try {
            if (e() == null) {
                cached = new b_2();
            }
            final b_2 shell = cached;
            shell.stdin.write(job.command + "\necho " + shell.marker + "; echo " + shell.marker + " >&2\n");
            shell.stdin.flush();
            shell.read(shell.stdout, job.a);
            shell.read(shell.stderr, job.e ? job.b : new ArrayList<>());
        } catch (final IOException | InterruptedException ex) {
            throw new IllegalStateException(ex);
        }
        return new r(job.a);
    }

    /** Ends the shell: exit, at most o.a().b seconds' wait, then it is destroyed. */
    @Override
    public void close() {
        synchronized (b_2.class) {
            try {
                stdin.write("exit\n");
                stdin.flush();
                process.waitFor(o.a().b, TimeUnit.SECONDS);
            } catch (final IOException ignored) {
            } catch (final InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
            process.destroy();
            if (cached == this) {
                cached = null;
            }
        }
    }

    /** Moves lines to the list up to the end marker, or up to the end of the stream. */
    private void read(final BlockingQueue<String> lines, final List<String> to) throws InterruptedException {
        for (String line = lines.take(); ; line = lines.take()) {
            if (line.endsWith(marker)) {
                // Output without a final newline stands on the marker's line.
                if (line.length() > marker.length()) {
                    to.add(line.substring(0, line.length() - marker.length()));
                }
                return;
            }
            to.add(line);
        }
    }

    private void pump(final InputStream in, final BlockingQueue<String> lines) {
        final Thread thread = new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    lines.add(line);
                }
            } catch (final IOException ignored) {
            }
            ended = true;
            lines.add(marker);
        });
        thread.setDaemon(true);
        thread.start();
    }
}
