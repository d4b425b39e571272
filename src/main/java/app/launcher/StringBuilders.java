package app.launcher;

/** PreferenceListeners' name for the last toString step (lib.ToStringHelper). */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return lib.ToStringHelper.appendAndFinish(builder, value, end);
    }
}
