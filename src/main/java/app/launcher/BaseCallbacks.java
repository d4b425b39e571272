package app.launcher;

/** The calls a tile sheet makes back to its owner. */
public interface BaseCallbacks {
    /** The placeholder pen tile was clicked on the given home screen. */
    void onPenToolClick(HomeScreen screen);
}
