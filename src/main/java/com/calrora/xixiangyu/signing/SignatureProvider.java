/*
 * Produces a request signature from the current user's id and token plus a caller-supplied
 * timestamp. A lazily created singleton caches the id and token in a static map and listens for
 * preference changes, so later logins or token refreshes are used without reloading. sign() is the
 * entry point; release() detaches the listener so a later getInstance() builds a fresh provider.
 */
package com.calrora.xixiangyu.signing;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.calrora.library.util.PhoneValidator;
import com.calrora.xixiangyu.model.cache.UserPrefs;

import java.util.HashMap;
import java.util.Map;

public class SignatureProvider implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_TOKEN = "userToken";
    private static final String KEY_TIMESTAMP = "timestamp";

    /**
     * Static and shared across threads and calls: it holds the user id, the token and the last
     * timestamp passed to buildSign.
     */
    private static Map<String, String> params;
    private static SignatureProvider instance;


    /**
     * Seeds the cache from UserPrefs and subscribes to changes, so the map reflects the stored
     * values from the moment the provider is created.
     */
    private SignatureProvider() {
        params = new HashMap<>(3);
        params.put(KEY_USER_ID, UserPrefs.getUserId());
        params.put(KEY_USER_TOKEN, UserPrefs.getUserToken());
        UserPrefs.getPrefs().registerOnSharedPreferenceChangeListener(this);
    }

    @NonNull
    public static String sign(String timestamp) {
        return getInstance().buildSign(timestamp);
    }

    public static SignatureProvider getInstance() {
        if (instance == null) {
            synchronized (SignatureProvider.class) {
                if (instance == null) {
                    instance = new SignatureProvider();
                }
            }
        }
        return instance;
    }


    // Keeps the cached user id and token in sync with the stored preferences.
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Only the two tracked keys refresh the cache; changes to any other preference key leave
        // the map as it is.
        if (s.equals(KEY_USER_ID)) {
            params.put(KEY_USER_ID, UserPrefs.getUserId());
        }
        if (s.equals(KEY_USER_TOKEN)) {
            params.put(KEY_USER_TOKEN, UserPrefs.getUserToken());
        }
    }

    /**
     * Unregisters the listener and drops the singleton. The static map keeps its last values until
     * a new instance replaces it.
     */
    public void release() {
        if (instance != null) {
            UserPrefs.getPrefs().unregisterOnSharedPreferenceChangeListener(this);
            instance = null;
        }
    }

    // Signature over user id, token and timestamp, followed by "-" and the user id.
    private String buildSign(String timestamp) {
        // Each call overwrites the shared timestamp entry, then encodes all three entries. The
        // user id is appended from UserPrefs directly, so for user "u1" the result is the encoded
        // value followed by "-u1".
        params.put(KEY_TIMESTAMP, timestamp);
        return PhoneValidator.encodeParams(params) + "-" + UserPrefs.getUserId();
    }

}
