package app.launcher;

/** A running job whose current state can be read (ConditionalResultFunction's checker). */
public interface CoroutineJob {
    Object currentState();
}
