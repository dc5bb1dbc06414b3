/* Stand-in for Tray's TrayItem: one stored entry, as read back by the preferences. */
package net.grandcentrix.tray.core;

/** A stored key and its value, kept as text. */
public class TrayItem {

    private final String key;
    private final String value;

    public TrayItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key() {
        return key;
    }

    public String value() {
        return value;
    }
}
