package app.launcher;

/**
 * The preferences adapter's shared companion, as the settings rows read it
 * (PreferencesAdapter.zxkTmNN5b3rIAAX); it holds nothing.
 */
public final class LazyCache {
}
