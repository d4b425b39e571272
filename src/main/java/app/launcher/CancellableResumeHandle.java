package app.launcher;

/** A ResumeHandle whose caller can be cancelled (AnimationCancelListener takes one). */
public interface CancellableResumeHandle extends ResumeHandle {
}
