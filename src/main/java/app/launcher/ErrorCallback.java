package app.launcher;

/**
 * Receives the exception from a failed operation (ExceptionDispatchTask), or the cause a job
 * ended with, through invoke (CloseOnError).
 */
public abstract class ErrorCallback {
    public abstract void onError(Throwable e);

    public abstract Object invoke(Object cause);
}
