/*
 * Holds crash reporting settings and loads them from a cached JSON store. The cached reference
 * starts with defaults built from the clock, and the task reference starts with a new pending
 * result. loadSettings runs two shouldSkip checks against the mode, reads the cache, and picks a
 * parser by the stored settings_version. It returns the parsed settings only while they are
 * unexpired, or when the second check lets expired ones through. Any failure yields null.
 */
package app.launcher;

import kotlin.time.TimeSource;
import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class SettingsController implements SettingsHolder {
    public final AtomicReference<CrashSettings> cachedSettings;
    public final CallbackRequest cacheStore;
    public final TimeSource clock;
    public final DataCollectionGate dataCollectionGate;
    public final Context context;
    public final PreferenceStore preferences;
    public final SettingsParams settingsApi;
    public final SettingsReader settingsSource;
    public final AtomicReference<PendingResult<CrashSettings>> settingsTask;

    public SettingsController(Context context, SettingsParams settingsApi, TimeSource clock, SettingsReader settingsSource, CallbackRequest cacheStore, DataCollectionGate dataCollectionGate, PreferenceStore preferences) {
        AtomicReference<CrashSettings> atomicReference = new AtomicReference<>();
        this.cachedSettings = atomicReference;
        this.settingsTask = new AtomicReference<>(new PendingResult());
        this.context = context;
        this.settingsApi = settingsApi;
        this.clock = clock;
        this.settingsSource = settingsSource;
        this.cacheStore = cacheStore;
        this.dataCollectionGate = dataCollectionGate;
        this.preferences = preferences;
        // Seeds the reference with defaults, so getCachedSettings has a value before any load.
        atomicReference.set(DefaultSettingsParser.create(clock));
    }

    public final CrashSettings loadSettings(int mode) {
        try {
            // When this check passes for the mode, the cache is never read and null is returned.
            if (IconIndexKt.shouldSkip(2, mode)) {
                return null;
            }
            JSONObject settingsJson = this.cacheStore.load();
            if (settingsJson == null) {
                Log.isLoggable("FirebaseCrashlytics", 3);
                return null;
            }
            SettingsReader settingsReader = this.settingsSource;
            settingsReader.getClass();
            // Version 3 uses SettingsV3Parser and any other version the default parser. A missing
            // settings_version key makes getInt throw, and the outer catch turns that into null.
            CrashSettings parsed = (settingsJson.getInt("settings_version") != 3 ? new DefaultSettingsParser() : new SettingsV3Parser()).parse(settingsReader.url, settingsJson);
            if (parsed == null) {
                return null;
            }
            settingsJson.toString();
            Log.isLoggable("FirebaseCrashlytics", 3);
            this.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // Returns the settings if the second check passes, or if expiresAt is at or after now;
            // e.g. expiresAt 1000 at time 999 or 1000 returns them, and at 1001 gives null.
            if (IconIndexKt.shouldSkip(3, mode) || parsed.expiresAt >= currentTimeMillis) {
                try {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    return parsed;
                } catch (Exception e) {
                    return parsed;
                }
            }
            Log.isLoggable("FirebaseCrashlytics", 2);
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the value held in the reference, which was set to defaults at construction.
     */
    public final CrashSettings getCachedSettings() {
        return this.cachedSettings.get();
    }
}
