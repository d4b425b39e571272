/*
 * Bound property reference whose invoke takes the owner bound at construction and returns the
 * simple name of its runtime class.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;

/** Bound property reference yielding the simple class name of its receiver. */
public class SimpleNameAccessor extends PropertyReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        // The runtime class is used, so a subclass instance reports the subclass name.
        return ((BoundReference) this).owner.getClass().getSimpleName();
    }

    @Override
    public final ReflectedCallable toAction() {
        ClassRefs.classRef.getClass();
        return this;
    }

    /**
     * Names ReflectionHelper, the property and its JVM signature for reflective lookup.
     */
    public SimpleNameAccessor(Object o) { super(o, ReflectionHelper.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1); }
}
