/*
 * Reflects over the public fields of both resource classes, sorts them by field name and checks
 * that the ids strictly rise in that order, which also rules out duplicate ids.
 */
package app.resource;

import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;

import static org.junit.jupiter.api.Assertions.assertTrue;

class ResourceIdsTest {
    @Test
    void idsAreUniqueAndRiseInNameOrder() throws Exception {
        for (final Class<?> type : new Class<?>[]{DrawableRes.class, LayoutRes.class}) {
            final Field[] fields = type.getFields();
            Arrays.sort(fields, Comparator.comparing(Field::getName));
            for (int i = 1; i < fields.length; i++) {
                // getInt(null) reads the static field value.
                assertTrue(fields[i - 1].getInt(null) < fields[i].getInt(null),
                        fields[i - 1].getName() + " < " + fields[i].getName());
            }
        }
    }
}
