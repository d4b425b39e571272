/*
 * Extends CallableRef with two constructors. One binds the None target with a given base id, and
 * the other binds a given target with base id 0.
 */
package app.launcher;

public class ReflectiveSlot extends CallableRef {
    public ReflectiveSlot(int annotType, Class<?> type, String returnValue, String name, int baseId) {
        super(annotType, ReferenceTargets.None.INSTANCE, type, returnValue, name, baseId);
    }

    public ReflectiveSlot(int annotType, Object target, Class<?> type, String returnValue, String name) {
        super(annotType, target, type, returnValue, name, 0);
    }
}
