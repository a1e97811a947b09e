/*
 * Runs the shell helpers against the system sh and pins down what they return. The checks cover
 * file changes, how stdout and stderr are merged or split, state that lasts until closeShell, PATH
 * lookup, property lookup through GETPROP_FILE, root detection and remount output. A cd or export
 * made in one call is expected to last into later calls until the shell is closed.
 */
package app.shell;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ShellUtilsTest {
    @TempDir
    Path dir;

    @Test
    void executeAndChmodChangeFiles() throws Exception {
        final Path file = dir.resolve("made");
        ShellUtils.execute("touch " + file);
        assertTrue(Files.exists(file));

        ShellUtils.chmod(file.toString(), "600");
        // Asynchronous: wait up to five seconds for the mode to change.
        String mode = "";
        for (int i = 0; i < 100 && !mode.equals("rw-------"); i++) {
            Thread.sleep(50);
            mode = PosixFilePermissions.toString(Files.getPosixFilePermissions(file));
        }
        assertEquals("rw-------", mode);
    }

    @Test
    void outputsKeepOrSplitTheStreams() {
        final String command = "echo err >&2; echo out1; printf out2";
        // stdout lines come first, then stderr, joined by newlines; out2 still forms its own line
        // although printf adds no newline.
        assertEquals("out1\nout2\nerr", ShellUtils.executeLines(command));
        // A command with no output gives an empty string.
        assertEquals("", ShellUtils.executeLines("true"));
        // executeOutput keeps stdout and drops stderr.
        assertEquals("out1\nout2", ShellUtils.executeOutput(command));

        final List<String> lines = new ArrayList<>(List.of("before"));
        // executeCollect appends to the given list rather than replacing it, so before stays
        // first.
        ShellUtils.executeCollect(command, lines);
        assertEquals(List.of("before", "out1", "out2", "err"), lines);
    }

    @Test
    void closeShellDropsShellState() {
        ShellUtils.execute("cd " + dir);
        assertEquals(dir.toString(), ShellUtils.executeOutput("pwd"));
        ShellUtils.closeShell();
        // A new shell does not inherit the cd, so pwd differs from dir.
        assertFalse(dir.toString().equals(ShellUtils.executeOutput("pwd")));
        ShellUtils.closeShell();
        // With no shell running it prints the exception and returns.
        ShellUtils.closeShell();
    }

    @Test
    void existsInPathLooksInPathFolders() {
        assertTrue(ShellUtils.existsInPath("sh"));
        assertFalse(ShellUtils.existsInPath("no-such-binary-here"));
    }

    @Test
    void getPropertyReadsThePropFile() throws Exception {
        final Path props = Files.writeString(dir.resolve("build.prop"), "ro.build.sdk=33\n");
        ShellUtils.execute("export GETPROP_FILE=" + props);
        assertEquals("33", ShellUtils.getProperty("ro.build.sdk"));
        // An unknown key yields an empty string rather than null.
        assertEquals("", ShellUtils.getProperty("ro.unknown"));
    }

    @Test
    void isRootedWhenTheShellRunsAsRoot() {
        // Expects root exactly when the JVM runs as the root user.
        assertEquals("root".equals(System.getProperty("user.name")), ShellUtils.isRooted());
    }

    @Test
    void remountReturnsMountOutput() {
        // Remounting / is expected to print nothing, while remounting the temp dir prints output
        // naming that dir.
        assertEquals("", ShellUtils.remount("rw", "/"));
        assertTrue(ShellUtils.remount("rw", dir.toString()).contains(dir.toString()));
    }
}
