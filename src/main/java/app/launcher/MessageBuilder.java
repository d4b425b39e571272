package app.launcher;

/** The last step of a generated toString: appends the final value and the closing text. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
