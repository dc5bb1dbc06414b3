/* Stand-in for Tray's Preferences: only the members this app calls. */
package net.grandcentrix.tray.core;

/**
 * Typed writes over a storage of text entries.
 *
 * @param <T> the entry type read back
 * @param <S> the storage
 */
public abstract class Preferences<T, S> {

    private final S storage;

    protected Preferences(S storage) {
        this.storage = storage;
    }

    public S getStorage() {
        return storage;
    }

    /** The entry for the key, or null when there is none. */
    public abstract T getPref(String key);

    /** Stores the value's text under the key; true when it was written. */
    protected abstract boolean putText(String key, String value);

    public boolean put(String key, String value) {
        return putText(key, value);
    }

    public boolean put(String key, int value) {
        return putText(key, String.valueOf(value));
    }

    public boolean put(String key, long value) {
        return putText(key, String.valueOf(value));
    }

    public boolean put(String key, float value) {
        return putText(key, String.valueOf(value));
    }

    public boolean put(String key, boolean value) {
        return putText(key, String.valueOf(value));
    }

    public boolean contains(String key) {
        return getPref(key) != null;
    }

    public abstract boolean remove(String key);

    public abstract boolean clear();
}
