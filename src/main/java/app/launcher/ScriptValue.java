package app.launcher;

/** A value that a script evaluates to (FunctionCallEvaluator). */
public class ScriptValue extends ExprValue {
}
