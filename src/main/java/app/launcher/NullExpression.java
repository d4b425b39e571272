/*
 * Expression for null. It converts to 0.0, to false and to the text "null", and unwraps to the
 * shared Expression.NULL. iterate yields null. Any two NullExpression instances compare equal and
 * share hash 1, and every function call on it throws IllegalStateException naming the identifier.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullExpression implements Expression {

    @Override
    public final Double toNumber() {
        return 0.0;
    }

    @Override
    public final Expression unwrap() {
        return Expression.NULL;
    }

    @Override
    public final Iterator iterate() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof NullExpression;
    }

    @Override
    public final String toText() {
        return "null";
    }

    @Override
    public final int hashCode() {
        // Constant hash keeps hashCode consistent with equals, which treats every NullExpression
        // as equal.
        return 1;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Expression evaluateCall(String identifier, EvaluationContext function, ArrayList argumentExpressions) {
        throw new IllegalStateException(String.format("null has no function %s", identifier));
    }
}
