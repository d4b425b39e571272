package app.launcher;

import java.util.ArrayList;

/** A set of formula functions: the operations it handles and how it applies one to its arguments. */
public abstract class FunctionSet {
    public final ArrayList<Operation> operators = new ArrayList<>();

    public abstract EvalValue apply(String name, Evaluator evaluator, ArrayList arguments);

    /** What a call of a function that this set does not handle gives: an error. */
    public EvalValue unsupported(String name) {
        throw new UnsupportedOperationException(String.format("Function %s is not supported", name));
    }
}
