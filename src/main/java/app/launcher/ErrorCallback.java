package app.launcher;

/**
 * Receives the exception from a failed operation.
 * ExceptionDispatchTask hands it a failure; CloseOnError also takes the cause a job ended with through invoke.
 */
public abstract class ErrorCallback {
    public abstract void onError(Throwable e);

    public abstract Object invoke(Object cause);
}
