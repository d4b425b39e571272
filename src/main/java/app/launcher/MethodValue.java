package app.launcher;

import java.util.List;

/** A callable value: invoking it evaluates it with the arguments (Scheduler.reduceIndexed's callback). */
public abstract class MethodValue extends Value implements ScriptFunction {
    public abstract Value invoke(Evaluator evaluator, List arguments);

    @Override
    public Value call(Evaluator evaluator, List arguments) {
        return invoke(evaluator, arguments);
    }

    @Override
    public Boolean toBoolean() {
        return Boolean.TRUE;
    }
}
