package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * Factory that builds a ShortcutInfoMapper from a shortcut update payload and a shortcut source.
 */
public final class ListenerBindingFactory extends AbstractFactory implements Function2 {
    public static final ListenerBindingFactory $INSTANCE = new ListenerBindingFactory();

    public ListenerBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        ImportantForAutofillSession importantForAutofillSession = (ImportantForAutofillSession) parametersObject;
        // ShortcutUpdates.Payload is bound under its nested class key, separate from any
        // ShortcutUpdates binding.
        return new ShortcutInfoMapper((ShortcutUpdates.Payload) scope.get(null, ClassRefs.keyOf(ShortcutUpdates.Payload.class), null), (ShortcutSource) scope.get(null, ClassRefs.keyOf(ShortcutSource.class), null));
    }
}
