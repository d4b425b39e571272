package app.launcher;

public interface CountedFunction<R> extends Producer<R> {
    /**
     * Number of arguments this function takes.
     */
    public int getArity();
}
