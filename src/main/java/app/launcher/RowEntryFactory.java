package app.launcher;

/** Makes the builders of row entries (CursorRowMapper). */
public final class RowEntryFactory {
    private RowEntryFactory() {
    }

    public static RowEntry.Builder newBuilder() {
        return new RowEntry.Builder();
    }
}
