/*
 * Holds a label with an offset and length, plus an enabled flag that starts true.
 */
package app.config;

public class ConfigItem {
    public String label = "";
    public int offset = 0;
    public int length = 0;
    public boolean enabled = true;

    public ConfigItem(final String _label, final int _offset, final int _length) {
        label = _label;
        offset = _offset;
        length = _length;
    }
}
