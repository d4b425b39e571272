package app.launcher;

/** A source of a value, read on each get (MemoizingSupplier, ObservableState). */
public interface Source {
    Object get();

    /** Something that takes sources (ResultMapper). */
    interface Base {
    }
}
