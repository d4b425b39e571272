package app.launcher;

/** The owner of the handler that Canceller removes its task from. */
public class TaskHost {
    public final android.os.Handler handler;

    public TaskHost(android.os.Handler handler) {
        this.handler = handler;
    }
}
