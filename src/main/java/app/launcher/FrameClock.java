package app.launcher;

/** Frame timing for animations (Animation2 is a FrameCallback). */
public final class FrameClock {
    /** Called on each frame with its time; true when the animation has ended. */
    public interface FrameCallback {
        boolean doFrame(long frameTime);
    }
}
