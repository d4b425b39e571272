package app.launcher;

/** A row's id and the id of the row it is linked to (RowIdMapper). */
public final class RowRef {
    public final long id;
    public final long linkedId;

    public RowRef(long id, long linkedId) {
        this.id = id;
        this.linkedId = linkedId;
    }
}
