package app.launcher;

/** A result's data, wrapped by ResultCallable. */
public final class ResultWrapper {
    public final Object data;

    public ResultWrapper(Object data) {
        this.data = data;
    }
}
