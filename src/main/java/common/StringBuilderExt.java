package common;

/** The last step of a generated toString: appends the final value and the closing text. */
public final class StringBuilderExt {
    private StringBuilderExt() {
    }

    public static String finish(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
