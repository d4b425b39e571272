package app.launcher;

/** A boolean value of the expression language (Expression.TRUE, FALSE). */
public final class BooleanExpression {
    public final Boolean value;

    public BooleanExpression(Boolean value) {
        this.value = value;
    }
}
