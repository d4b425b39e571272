package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
/**
 * Stateless factory building a ProfileStore from the profile key (the item payload) resolved in the scope.
 */
public final class UnaryServiceFactory extends Lambda
        implements Function2 {
    public static final UnaryServiceFactory INSTANCE = new UnaryServiceFactory();

    @Override
    public final Object invoke(Object argsObj, Object scopeObj) {
        Scope scope = (Scope) argsObj;
        ParametersHolder args = (ParametersHolder) scopeObj;
        // The second argument is never read here.
        return new ProfileStore((ItemInfo.Payload) scope.get(Reflection.getOrCreateKotlinClass(ItemInfo.Payload.class), null, null));
    }

    public UnaryServiceFactory() {
        super(2);
    }
}
