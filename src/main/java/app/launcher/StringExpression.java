package app.launcher;

/** A string value of the expression language (Expression.EMPTY_STRING). */
public final class StringExpression {
    public final String value;

    public StringExpression(String value) {
        this.value = value;
    }
}
