/* Stand-in for Tray's AbstractTrayPreference: only the members this app calls. */
package net.grandcentrix.tray.core;

import net.grandcentrix.tray.provider.ContentProviderStorage;

/**
 * Preferences over a ContentProviderStorage with typed reads. A read gives the default when the
 * key is missing or its text is not of the asked type.
 */
public abstract class AbstractTrayPreference<S extends ContentProviderStorage> extends Preferences<TrayItem, S> {

    protected AbstractTrayPreference(S storage) {
        super(storage);
    }

    @Override
    public TrayItem getPref(String key) {
        return getStorage().get(key);
    }

    @Override
    protected boolean putText(String key, String value) {
        return getStorage().put(key, value);
    }

    @Override
    public boolean remove(String key) {
        return getStorage().remove(key);
    }

    @Override
    public boolean clear() {
        return getStorage().clear();
    }

    public String getString(String key, String defaultValue) {
        TrayItem item = getPref(key);
        return item == null ? defaultValue : item.value();
    }

    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float getFloat(String key, float defaultValue) {
        try {
            return Float.parseFloat(getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String text = getString(key, null);
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text)) {
            return false;
        }
        return defaultValue;
    }
}
