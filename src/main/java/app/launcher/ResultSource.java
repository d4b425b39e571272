package app.launcher;

/** Holds the data that ResultCallable wraps when it is called. */
public final class ResultSource {
    public Object data;
}
