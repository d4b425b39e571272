package app.launcher;

/** The number of ticks CountdownUpdateListener has played. */
public final class DayHolder {
    public int value;
}
