package app.launcher;

/** Transforms of query results. */
public final class Transforms {
    private Transforms() {
    }

    /**
     * Maps a cursor to the value read from it. The mappers name the call apply (RowIdMapper) or
     * mapCursor (CursorRowMapper); each implements one, and the other hands on to it.
     */
    public interface Mapper {
        default Object apply(Object cursor) {
            return mapCursor(cursor);
        }

        default Object mapCursor(Object cursor) {
            return apply(cursor);
        }
    }
}
