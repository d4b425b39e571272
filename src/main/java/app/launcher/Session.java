/*
 * Immutable holder for one enabled flag.
 */
package app.launcher;

public final class Session {
    public final boolean enabled;

    public Session(boolean value) {
        this.enabled = value;
    }
}
