package app.launcher;

/** The type of a row entry as its stored code gives it (CursorRowMapper). */
public final class TypeCodes {
    public final int code;

    private TypeCodes(int code) {
        this.code = code;
    }

    public static TypeCodes fromCode(int code) {
        return new TypeCodes(code);
    }
}
