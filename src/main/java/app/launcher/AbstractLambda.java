package app.launcher;

import kotlin.jvm.internal.Lambda;

/** Kotlin's lambda base class (a function object that knows its arity) under the name these files use. */
@SuppressWarnings("rawtypes")
public abstract class AbstractLambda extends Lambda {
    public AbstractLambda(int arity) {
        super(arity);
    }
}
