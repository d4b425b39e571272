package app.launcher;

/** An icon that the icon picker offers and hands to its presenter when it is clicked (ActionRunnable). */
public final class IconTarget {
}
