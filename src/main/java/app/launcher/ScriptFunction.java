package app.launcher;

import java.util.List;

/** A function of the script evaluator, called with its arguments (Scheduler.filterIndexed). */
public interface ScriptFunction {
    Value call(Evaluator evaluator, List arguments);
}
