/*
 * Immutable pair of long values, start and end; their order is unchecked.
 */
package app.launcher;

public final class TimeSpan {
    public final long start;
    public final long end;

    public TimeSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
