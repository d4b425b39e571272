package app.launcher;

/** The owner of the content frame that a ContentFrameListener listens to. */
public final class FrameOwner {
}
