// Stand-in for the Sesame bridge library (ninja.sesame.lib.bridge.v1), which no registry serves, with no
// Sesame app installed: only the members the project calls. Sesame always reads as not connected, with no
// search results and no shortcuts.
package ninja.sesame.lib.bridge.v1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Entry points of the bridge. With no Sesame app there is never a connection. */
public final class SesameFrontend {
    private SesameFrontend() {
    }

    /** Connecting fails at once: the Sesame app is not installed, so the callback hears a disconnect. */
    public static void init(Context context, SesameInitOnComplete onComplete) {
        if (onComplete != null) {
            onComplete.onDisconnect();
        }
    }

    /** Nothing is connected, so there is nothing to close. */
    public static void disconnect(Context context) {
    }

    /**
     * Searches for query. The answer is always empty; a given callback is told that empty answer as
     * well.
     */
    public static SearchResults search(String query, int offset, int limit, boolean includeShortcuts,
                                       SuggestOnComplete onComplete, int suggestLimit) {
        SearchResults results = new SearchResults(query, 0, new ArrayList<SesameShortcut>());
        if (onComplete != null) {
            onComplete.onComplete(results);
        }
        return results;
    }

    /** Sesame is not there to run the action, so it is left to the caller. */
    public static boolean runAction(Context context, ShortcutAction action) {
        return false;
    }

    /** No Sesame app checks the intent, so no authentication extra is added. */
    public static void addPackageAuth(Context context, Intent intent) {
    }

    public static List<SesameShortcut> getRecentAppShortcuts(String packageName, boolean includeActions, int limit) {
        return Collections.emptyList();
    }

    public static List<SesameShortcut> getRecentComponentShortcuts(ComponentName component, boolean includeActions, int limit) {
        return Collections.emptyList();
    }

    public static List<SesameShortcut> getRecentApps(int limit) {
        return Collections.emptyList();
    }

    /** No Sesame shortcut has a system shortcut behind it here. */
    public static ShortcutInfo getShortcutInfo(Context context, SesameShortcut shortcut) {
        return null;
    }

    /** The launcher integration is never switched on in an absent Sesame app. */
    public static boolean getIntegrationState(Context context) {
        return false;
    }

    /** No Sesame app, so no config screen to open. */
    public static Intent createAppConfigIntent(String packageName) {
        return null;
    }
}
