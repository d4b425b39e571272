package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

/**
 * Factory that builds a ShortcutInfoMapper from a shortcut update payload and a shortcut source.
 */
public final class ListenerBindingFactory extends Lambda implements Function2 {
    public static final ListenerBindingFactory $INSTANCE = new ListenerBindingFactory();

    public ListenerBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder importantForAutofillSession = (ParametersHolder) parametersObject;
        // ShortcutUpdates.Payload is bound under its nested class key, separate from any
        // ShortcutUpdates binding.
        return new ShortcutInfoMapper((ShortcutUpdates.Payload) scope.get(Reflection.getOrCreateKotlinClass(ShortcutUpdates.Payload.class), null, null), (ShortcutSource) scope.get(Reflection.getOrCreateKotlinClass(ShortcutSource.class), null, null));
    }
}
