/*
 * Exposes a single process-wide, mutable raw HashSet through a static field.
 */
package app.launcher;

import java.util.HashSet;

public final class ActiveShortcutSet {
    public static final HashSet set = new HashSet();
}
