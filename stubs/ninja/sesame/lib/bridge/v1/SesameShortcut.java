// Stand-in for the Sesame bridge library (ninja.sesame.lib.bridge.v1), which no registry serves, with no
// Sesame app installed: only the members the project calls. Sesame always reads as not connected, with no
// search results and no shortcuts.
package ninja.sesame.lib.bridge.v1;

/** A shortcut Sesame offers: its id, the flattened component it belongs to, and its actions. */
public final class SesameShortcut {
    public final String id;
    public final String componentName;
    public final ShortcutAction[] actions;

    public SesameShortcut(String id, String componentName, ShortcutAction[] actions) {
        this.id = id;
        this.componentName = componentName;
        this.actions = actions;
    }
}
