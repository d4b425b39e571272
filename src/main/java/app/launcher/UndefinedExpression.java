package app.launcher;

/** The undefined value of the expression language (Expression.UNDEFINED). */
public final class UndefinedExpression {
}
