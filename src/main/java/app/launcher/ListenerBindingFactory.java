package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

/**
 * Factory that builds a ShortcutInfoMapper from the item payload and the icon cache.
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
        // ItemInfo.Payload is bound under its nested class key, separate from any ItemInfo binding.
        return new ShortcutInfoMapper((ItemInfo.Payload) scope.get(Reflection.getOrCreateKotlinClass(ItemInfo.Payload.class), null, null), (IconCache) scope.get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null));
    }
}
