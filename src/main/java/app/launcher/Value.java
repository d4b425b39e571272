package app.launcher;

/** A value of the script evaluator (Scheduler.reduceIndexed, filterIndexed). */
public abstract class Value {
    public abstract Boolean toBoolean();
}
