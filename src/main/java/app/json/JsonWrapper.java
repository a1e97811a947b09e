/*
 * Wraps a JSONObject and reads string values, turning any JSONException from getString, such as
 * for a missing key, into null.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {
    public final JSONObject json;

    public JsonWrapper(final JSONObject jsonObject) {
        json = jsonObject;
    }

    public final String getStringOrNull(final String key) {
        try {
            return json.getString(key);
        }
        catch (final JSONException e) {
            return null;
        }
    }
}
