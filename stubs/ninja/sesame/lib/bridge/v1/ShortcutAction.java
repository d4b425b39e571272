// Stand-in for the Sesame bridge library (ninja.sesame.lib.bridge.v1), which no registry serves, with no
// Sesame app installed: only the members the project calls. Sesame always reads as not connected, with no
// search results and no shortcuts.
package ninja.sesame.lib.bridge.v1;

import android.content.Intent;

/** One action of a Sesame shortcut: its category ("call", "sms", "email", ...) and the intent it starts. */
public final class ShortcutAction {
    public final String category;
    public final Intent intent;

    public ShortcutAction(String category, Intent intent) {
        this.category = category;
        this.intent = intent;
    }
}
