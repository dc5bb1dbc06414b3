/* Stand-in for Tray's AppPreferences: only the members this app calls. */
package net.grandcentrix.tray;

import android.content.Context;

import net.grandcentrix.tray.core.AbstractTrayPreference;
import net.grandcentrix.tray.provider.ContentProviderStorage;

/** The app-wide preferences module. */
public class AppPreferences extends AbstractTrayPreference<ContentProviderStorage> {

    public AppPreferences(Context context) {
        super(new ContentProviderStorage(context, context.getPackageName()));
    }
}
