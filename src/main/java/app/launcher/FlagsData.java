/*
 * Immutable holder whose six booleans are each set once by the constructor and then read through
 * public final fields.
 */
package app.launcher;

/** The six flags that FlagsCreator reads from a parcel. */
public final class FlagsData {
    public final boolean sent;
    public final boolean registered;
    public final boolean tracing;
    public final boolean active;
    public final boolean healthy;
    public final boolean queued;

    /**
     * Arguments follow the field order; all six are booleans, so swapping two still compiles but
     * stores each value under the wrong name.
     */
    public FlagsData(boolean sent, boolean registered, boolean tracing, boolean active, boolean healthy,
            boolean queued) {
        this.sent = sent;
        this.registered = registered;
        this.tracing = tracing;
        this.active = active;
        this.healthy = healthy;
        this.queued = queued;
    }
}
