/*
 * A plain holder with no behaviour of its own. Its one constructor stores each of its eight
 * arguments in the matching public final field, so whoever builds it must supply every value at
 * once, and none of them can be swapped afterwards.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;
import dralalio.launcher.dialog.BaseDialogController;
import dralalio.launcher.dialog.ItemPickerActions;

/**
 * The dependencies an ArcadeScreen needs besides its activity, resolved together so the
 * "arcade" command can open the game.
 */
public final class ArcadeConfig {
    public final Context context;
    public final CoroutineScope scope;
    public final ItemPickerActions dialogQueue;
    public final BaseDialogController.Payload dialogFactory;
    public final IconPackManager haptics;
    public final SharedPreferences prefs;
    public final Analytics analytics;
    public final Prefs gamePrefs;

    /**
     * Arguments are stored without checks, so a null passed here stays null in its field.
     * dialogQueue (the picker actions) and dialogFactory (a dialog controller payload) are
     * separate objects and must not be confused.
     */
    public ArcadeConfig(Context context, CoroutineScope scope, ItemPickerActions dialogQueue, BaseDialogController.Payload dialogFactory, IconPackManager haptics, SharedPreferences prefs, Analytics analytics, Prefs gamePrefs) {
        this.context = context;
        this.scope = scope;
        this.dialogQueue = dialogQueue;
        this.dialogFactory = dialogFactory;
        this.haptics = haptics;
        this.prefs = prefs;
        this.analytics = analytics;
        this.gamePrefs = gamePrefs;
    }
}
