/*
 * Answers whether a list has at least one element, treating null as empty.
 */
package app.util;

import java.util.List;

public class ListUtils {

    public static boolean isNotEmpty(final List<?> list) {
        return list != null && !list.isEmpty();
    }
}
