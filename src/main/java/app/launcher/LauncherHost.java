package app.launcher;

/** The text field host that DismissListener and TouchListener update when its drop-down closes or is touched. */
public abstract class LauncherHost {
    public boolean ready;
    public long lastTouchMillis;

    public abstract void updateState(boolean animate);

    public abstract void onTap();
}
