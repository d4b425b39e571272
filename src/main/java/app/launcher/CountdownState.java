package app.launcher;

/** The fraction at which CountdownUpdateListener plays its next tick. */
public final class CountdownState {
    public float value;
}
