/*
 * Holds six shared collaborators, one of each declared type: an item picker, SharedPreferences,
 * ContactSearchSettings, AuthStore, a CoroutineScope and WebSearchSuggestionsManager. The
 * constructor assigns each one once, and all fields are final, so the set of references cannot
 * change after construction. Go by the declared types, not the field names, when choosing which
 * field to read.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.ItemPickerActions;

public final class AppDependencies {
    public final ItemPickerActions itemPicker;
    public final SharedPreferences preferences;
    public final ContactSearchSettings iconPackStore;
    public final AuthStore preferenceKeys;
    public final CoroutineScope backupManager;
    public final WebSearchSuggestionsManager errorHandler;

    public AppDependencies(ItemPickerActions itemPicker, SharedPreferences preferences, ContactSearchSettings iconPackStore, AuthStore preferenceKeys, CoroutineScope backupManager, WebSearchSuggestionsManager errorHandler) {
        this.itemPicker = itemPicker;
        this.preferences = preferences;
        this.iconPackStore = iconPackStore;
        this.preferenceKeys = preferenceKeys;
        this.backupManager = backupManager;
        this.errorHandler = errorHandler;
    }
}
