package support;

/** The weather models' name for the last toString step (lib.ToStringHelper). */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return lib.ToStringHelper.appendAndFinish(builder, value, end);
    }
}
