package app.launcher;

/** The context an expression's function call is evaluated in (Expression); the callers only name the type. */
public final class EvaluationContext {
}
