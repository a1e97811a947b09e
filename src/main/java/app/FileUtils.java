package app;

import java.io.File;

public class FileUtils {

    /**
     * Returns text without the suffix when it ends with it, else text unchanged.
     */
    public static String removeSuffix(final String text, final String suffix) {
        // An empty suffix always matches and removes nothing. A null text or suffix throws.
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /**
     * True when path is an existing directory (directory true) or an existing file that is not a
     * directory (directory false).
     */
    public static boolean fileExists(final String path, final boolean directory) {
        final File file = new File(path);
        // With directory false, both a missing path and a directory give false.
        return directory ? file.isDirectory() : file.exists() && !file.isDirectory();
    }

    public static boolean pathExists(final String path) {
        return new File(path).exists();
    }
}
