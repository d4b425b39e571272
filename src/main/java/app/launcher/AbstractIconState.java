package app.launcher;

/**
 * Base state of a launcher screen: the item types the screen shows and whether it is entered with
 * its own transition, plus the lifecycle callbacks the screen manager drives. The callbacks are
 * empty here; screens override the ones they need.
 */
public abstract class AbstractIconState {
    /** Item types this screen shows. */
    public final int[] notifications;
    /** Whether the screen is entered with its own transition instead of the default one. */
    public final boolean isCustomTransition;

    public AbstractIconState(int[] notifications, boolean isCustomTransition) {
        this.notifications = notifications;
        this.isCustomTransition = isCustomTransition;
    }

    /** Called when the screen becomes the visible one. */
    public void onVisible() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** Called when the screen is taken off the screen manager. */
    public void onDetach() {
    }
}
