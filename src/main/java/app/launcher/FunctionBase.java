package app.launcher;

import kotlin.jvm.internal.Lambda;

/**
 * A function object of a fixed arity, as the sheet builders (UninstallDialogAction and the like)
 * extend it: Kotlin's Lambda under the name they use.
 */
public abstract class FunctionBase extends Lambda {
    protected FunctionBase(int arity) {
        super(arity);
    }
}
