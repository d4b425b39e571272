package dralalio.launcher.ui;

/**
 * Detects vertical swipes on the home screen and reports their start and end.
 */
public final class SwipeDetector {

    /** Told when a swipe starts (downward or upward) and when it ends. */
    public interface NotificationListener {
        void onGestureStart(boolean downward);

        void onGestureEnd();
    }
}
