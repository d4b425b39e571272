package app.launcher;

/** A suspended caller that AnimationCancelListener resumes when the animation is cancelled. */
public interface ResumeHandle {
    boolean isActive();

    void resume(Object value);
}
