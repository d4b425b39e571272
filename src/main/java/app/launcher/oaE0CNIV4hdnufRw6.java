package app.launcher;

/** Kotlin's null-safe equality of two values, under the name the data classes' equals calls. */
public final class oaE0CNIV4hdnufRw6 {
    private oaE0CNIV4hdnufRw6() {
    }

    public static boolean PbuvrwFtmn7aC33OzRJF32fkEayv(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
