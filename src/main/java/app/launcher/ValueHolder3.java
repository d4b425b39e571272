/*
 * Holds a single immutable ProfileKey reference set at construction.
 */
package app.launcher;

import app.launcher.Profiles.ProfileKey;

public final class ValueHolder3 {
    public final ProfileKey key;

    public ValueHolder3(ProfileKey profileKey) {
        this.key = profileKey;
    }
}
