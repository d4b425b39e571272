package app.launcher;

/** Evaluates a formula value to its result (a function set evaluates its arguments with it). */
public interface Evaluator {
    EvalValue evaluate(EvalValue value);

    Value evaluate(Value value);
}
