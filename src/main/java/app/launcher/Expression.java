/*
 * Interface for evaluator values. Each value unwraps, iterates, converts to number, text or
 * boolean, and evaluates named calls with argument lists. The shared constants give single
 * instances for undefined, null, true, false, empty text, and the continue, break and return
 * signals.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;

public interface Expression
{
    UndefinedExpression UNDEFINED = new UndefinedExpression();
    NullExpression NULL = new NullExpression();
    ControlSignal CONTINUE = new ControlSignal("continue");
    ControlSignal BREAK = new ControlSignal("break");
    ControlSignal RETURN = new ControlSignal("return");
    BooleanExpression TRUE = new BooleanExpression(Boolean.TRUE);
    BooleanExpression FALSE = new BooleanExpression(Boolean.FALSE);
    StringExpression EMPTY_STRING = new StringExpression("");

    Expression unwrap();

    Iterator iterate();

    Double toNumber();

    String toText();

    Boolean toBoolean();

    Expression evaluateCall(String name, EvaluationContext context, ArrayList args);
}
