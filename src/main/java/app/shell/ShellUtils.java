/*
 * Builds shell command strings and runs them through b_2.q, optionally capturing output.
 * executeLines and executeCollect set the output lists and flag e on the returned job before
 * calling a(), while executeOutput reads field a from what a() returns; getProperty and remount
 * delegate to these two. existsInPath checks files directly instead of running a command.
 */
package app.shell;

import app.FileUtils;
import app.util.ListUtils;
import c.f.a.b_2;
import c.f.a.c.n;
import c.f.a.c.o;
import c.f.a.c.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * @noinspection unused
 */
public class ShellUtils {

    static {
        // Runs once when the class loads, so these settings are in place before the first command.
        b_2.d = false;
        o.a().b = 10;
    }

    public static void chmod(final String path, final String mod) {
        // Submitted asynchronously, no result callback
        b_2.q("chmod " + mod + " " + path).b(w.b, null);
    }

    public static void execute(final String command) {
        b_2.q(command).a();
    }

    public static String executeLines(final String command) {
        final StringBuilder sb = new StringBuilder();
        String result = "";

        final ArrayList<String> stdout = new ArrayList<>();
        final ArrayList<String> stderr = new ArrayList<>();
        // Any exception while running or joining is swallowed, leaving result as the empty string.
        try {
            final n job = b_2.q(command);
            job.a = stdout;
            job.b = stderr;
            job.e = true;
            job.a();

            // Stderr lines go after stdout, so stdout ["a"] with stderr ["err"] yields "a\nerr".
            stdout.addAll(stderr);
            if (ListUtils.isNotEmpty(stdout)) {
                for (final String message : stdout) {
                    sb.append(message).append("\n");
                }
            }
            result = FileUtils.removeSuffix(sb.toString(), "\n").trim();
        } catch (final Exception ignored) {
        }
        return result;
    }

    public static void executeCollect(final String command, final List<String> stdout) {
        // Both output streams are collected into the same list
        final n job = b_2.q(command);
        job.a = stdout;
        job.b = stdout;
        job.e = true;
        job.a();
    }

    public static String executeOutput(final String command) {
        final StringBuilder sb = new StringBuilder();
        try {
            List<String> lines = b_2.q(command).a().a;
            // A null line list is treated as empty, giving the empty string.
            if (lines == null) {
                lines = Collections.emptyList();
            }

            if (ListUtils.isNotEmpty(lines)) {
                for (final String message : lines) {
                    sb.append(message).append("\n");
                }
            }
            return FileUtils.removeSuffix(sb.toString(), "\n").trim();
        } catch (final Exception ignored) {
        }
        return "";
    }

    public static void closeShell() {
        try {
            // requireNonNull turns a null from b_2.e() into an exception, which is caught and
            // printed rather than thrown.
            Objects.requireNonNull(b_2.e()).close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean existsInPath(final String binary) {
        final String pathEnv = System.getenv("PATH");
        // Falls back to a fixed list of system directories when PATH is unset.
        String path = pathEnv != null ? pathEnv : "/sbin:/vendor/bin:/system/sbin:/system/bin:/system/xbin";

        for (final String dir : path.split(":")) {
            // Each entry gets a trailing slash, so "/system/bin" with binary "su" checks
            // "/system/bin/su".
            if (!dir.endsWith("/"))
                path = dir + "/";
            else
                path = dir;
            if (FileUtils.fileExists(path + binary, false)
                    || FileUtils.pathExists(path + binary)) {
                return true;
            }
        }
        return false;
    }

    public static String getProperty(final String propertyName) {
        return executeOutput("getprop " + propertyName);
    }

    public static boolean isRooted() {
        return b_2.o();
    }

    public static String remount(final String mode, final String partition) {
        // Builds e.g. "mount -o remount,rw /system" and returns its combined stdout and stderr.
        return executeLines("mount -o remount," + mode + " " + partition);
    }
}
