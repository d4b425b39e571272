package app.launcher;

import kotlin.jvm.functions.Function1;

/** A function of one argument, as the dialog contents that fill a dialog are typed. */
public interface UnaryFunction<P, R> extends Function1<P, R> {
}
