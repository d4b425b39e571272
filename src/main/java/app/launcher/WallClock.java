/*
 * Clock implementation that returns the current system time in epoch milliseconds.
 */
package app.launcher;

public final class WallClock implements Clock {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
