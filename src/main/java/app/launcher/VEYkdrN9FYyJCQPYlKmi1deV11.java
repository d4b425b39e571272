package app.launcher;

import kotlin.jvm.internal.Lambda;

/** The base of function objects, under the name its subclasses extend: Kotlin's Lambda with its arity. */
public abstract class VEYkdrN9FYyJCQPYlKmi1deV11 extends Lambda<Object> {
    protected VEYkdrN9FYyJCQPYlKmi1deV11(int arity) {
        super(arity);
    }

    /** The one-argument call, under the name the subclasses give it; [invoke] runs it. */
    public Object zANB8pcnlhgUNxH(Object argument) {
        throw new UnsupportedOperationException();
    }

    public Object invoke(Object argument) {
        return zANB8pcnlhgUNxH(argument);
    }
}
