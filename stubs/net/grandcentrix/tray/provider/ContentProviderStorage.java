/* Stand-in for Tray's ContentProviderStorage: stores a module's entries in SharedPreferences instead. */
package net.grandcentrix.tray.provider;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.TrayItem;

/** The entries of one module, kept as text in a SharedPreferences file of their own. */
public class ContentProviderStorage {

    private final SharedPreferences preferences;

    public ContentProviderStorage(Context context, String module) {
        preferences = context.getApplicationContext()
                .getSharedPreferences("tray_" + module, Context.MODE_PRIVATE);
    }

    /** The entry for the key, or null when there is none. */
    public TrayItem get(String key) {
        String value = preferences.getString(key, null);
        return value == null && !preferences.contains(key) ? null : new TrayItem(key, value);
    }

    public boolean put(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean remove(String key) {
        return preferences.edit().remove(key).commit();
    }

    public boolean clear() {
        return preferences.edit().clear().commit();
    }
}
