package app.launcher;

/**
 * A home list row that can take a swipe or drop itself (for example by dismissing what it shows)
 * instead of being removed from the list.
 */
public interface DropTarget {
    /** Whether the row took the swipe or drop of [dragFlags] and stays in the list. */
    boolean canAcceptDrop(int dragFlags);
}
