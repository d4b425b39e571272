package lib;

/**
 * The last step of a data class's toString: appends the last value and the closing character.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String appendAndFinish(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
