package app.launcher;

import java.util.List;

/**
 * A built settings group, as the root screen names it.
 */
public class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(String key, List<ActionPreference> items, boolean collapsible) {
        super(key, items, collapsible);
    }
}
