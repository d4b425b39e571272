/*
 * Implements the AND, OR and NOT functions for an expression evaluator. Arguments are evaluated
 * only on demand, so AND and OR short-circuit. Any other operator name falls through to the
 * inherited unsupported handling.
 */
package app.launcher;

import java.util.ArrayList;

public final class BooleanFunctionSet extends FunctionSet {

    public BooleanFunctionSet() {
        operators.add(Operation.AND);
        operators.add(Operation.NOT);
        operators.add(Operation.OR);
    }

    @Override
    public final EvalValue apply(
            final String name,
            final Evaluator evaluator,
            final ArrayList argumentsx
    ) {
        final Operation lang = EvalUtils.parse(
                name);

        EvalValue o;

        switch (lang) {
            case AND:
                EvalUtils.checkArgs("AND", 2, argumentsx);

                o = evaluator
                        .evaluate((EvalValue) argumentsx.get(0));

                // A false first operand is returned as it is and the second argument is never
                // evaluated. Otherwise the second argument's evaluated value is the result, not a
                // coerced boolean: for AND(true, 5) the result is 5.
                if (!o.toBoolean()) {
                    return o;
                }

                return evaluator
                        .evaluate((EvalValue) argumentsx.get(1));
            case OR:
                EvalUtils.checkArgs("OR", 2, argumentsx);

                o = evaluator
                        .evaluate((EvalValue) argumentsx.get(0));

                // Mirrors AND: a true first operand is returned without evaluating the second
                // argument.
                if (o.toBoolean()) {
                    return o;
                }

                return evaluator
                        .evaluate((EvalValue) argumentsx.get(1));
            case NOT:
                EvalUtils.checkArgs("NOT", 1, argumentsx);

                o = evaluator
                        .evaluate((EvalValue) argumentsx.get(0));
                // Unlike AND and OR, NOT always yields a new BooleanValue.
                o = new BooleanValue(!o.toBoolean());

                return o;
        }

        return unsupported(name);
    }
}
