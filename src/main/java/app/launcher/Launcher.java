/*
 * Holds, in one object, the services the home page hands to its floating action button controller,
 * each in a final field that the constructor sets once. Only currentScreen can be reassigned
 * later, so it is the one field whose value may differ between reads.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.core.LauncherCore;
import dralalio.launcher.dialog.ItemPickerActions;

import kotlinx.coroutines.CoroutineScope;

/**
 * The services the home page hands on to its floating action button controller, resolved
 * together through LauncherFactory.
 */
public final class Launcher {
    public final CoroutineScope coroutineScope;
    public final ItemPickerActions dialogProvider;
    public final ColorScheme configStore;
    public final FontManager prefs;
    public final NougatSupport formatter;
    public final IconPackManager packageUser;
    /**
     * The context is kept as passed, so this holder keeps whatever context the caller supplied
     * alive for as long as the holder lives.
     */
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final Sorter launcher;
    public final FavoritesRepository client;
    public final AnalyticsTracker analyticsTracker;
    public final IntegrationSwitch billing;
    public final Importer importer;
    public final Options workspace;
    public final AppResources eqChecker;
    public final Analytics analytics;
    public final FeatureFlags featureFlags;
    public final LauncherCore core;
    /** The screen the home page shows now, which IntentConsumer refreshes on each intent. */
    public Refreshable currentScreen;

    /**
     * Takes eighteen dependencies, no two with the same declared type, and stores each one as
     * given without checks or copies.
     */
    public Launcher(CoroutineScope coroutineScope, ItemPickerActions dialogProvider, ColorScheme configStore,
            FontManager prefs, NougatSupport formatter, IconPackManager packageUser, Context context,
            SharedPreferences sharedPreferences, Sorter launcher, FavoritesRepository client,
            AnalyticsTracker analyticsTracker, IntegrationSwitch billing, Importer importer, Options workspace,
            AppResources eqChecker, Analytics analytics, FeatureFlags featureFlags, LauncherCore core) {
        // Each assignment stores the parameter of the same name. Adding a service means adding a
        // field, a parameter and an assignment here, and updating the factory that calls this
        // constructor.
        this.coroutineScope = coroutineScope;
        this.dialogProvider = dialogProvider;
        this.configStore = configStore;
        this.prefs = prefs;
        this.formatter = formatter;
        this.packageUser = packageUser;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.launcher = launcher;
        this.client = client;
        this.analyticsTracker = analyticsTracker;
        this.billing = billing;
        this.importer = importer;
        this.workspace = workspace;
        this.eqChecker = eqChecker;
        this.analytics = analytics;
        this.featureFlags = featureFlags;
        this.core = core;
    }
}
