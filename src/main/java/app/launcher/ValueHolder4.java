/*
 * Immutable holder for a single profile key set at construction.
 */
package app.launcher;

public final class ValueHolder4 {
    public final Profiles.ProfileKey profileKey;

    public ValueHolder4(final Profiles.ProfileKey profileKey) {
        this.profileKey = profileKey;
    }
}
