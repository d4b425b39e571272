package app.launcher;

import org.koin.java.KoinJavaComponent;

/** The remote config's flags by key (the app's FeatureFlags): a fetched value, null while the server gives none. */
public final class SettingsStore {
    public static final SettingsStore instance = new SettingsStore();

    private SettingsStore() {
    }

    /** The flag's fetched value, null while the server gives none. */
    public Boolean getBoolean(String key) {
        return KoinJavaComponent.<FeatureFlags>get(FeatureFlags.class).getBoolean(key);
    }

    public static Object get(String key) {
        return KoinJavaComponent.<FeatureFlags>get(FeatureFlags.class).getBoolean(key);
    }
}
