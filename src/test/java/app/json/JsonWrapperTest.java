/*
 * Checks that getStringOrNull returns the value for a string key and null, without throwing, for a
 * missing key and for a key holding a number.
 */
package app.json;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class JsonWrapperTest {
    @Test
    void getStringOrNullGivesNullInsteadOfThrowing() {
        final JsonWrapper json = new JsonWrapper(new JSONObject("{\"name\":\"demo\",\"size\":3}"));
        assertEquals("demo", json.getStringOrNull("name"));
        assertNull(json.getStringOrNull("missing"));
        assertNull(json.getStringOrNull("size"));
    }
}
