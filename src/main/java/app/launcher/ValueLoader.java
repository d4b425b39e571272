package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Loads the client id the backend requests carry (StoredValueReader.read, e.g. the verify-email
 * request): a random id made on first use and kept in the app's preferences, so it stays the same
 * for this install.
 */
public final class ValueLoader {
    private static final String KEY_CLIENT_ID = "dralalio.launcher.key.CLIENT_ID";

    private ValueLoader() {
    }

    public static synchronized String load(Context context, SharedPreferences preferences) {
        String clientId = preferences.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }
}
