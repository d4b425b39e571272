package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;

/**
 * Shared stateless instance; the factory holds no fields, so one object can serve every
 * resolution.
 */
public final class StorageFactory extends Lambda implements Function2 {
    public static final StorageFactory INSTANCE = new StorageFactory();
    public StorageFactory() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        ServiceLocator scope = (ServiceLocator) scopeObj;
        InjectionContext context = (InjectionContext) contextObj;
        // Despite the factory's name, this returns an AssistantConfig; each argument is looked up
        // by its class in the scope, in constructor order.
        return new AssistantConfig(
            (Config) scope.get(null, ClassRefs.of(Config.class), null),
            (QueryTrimmer) scope.get(null, ClassRefs.of(QueryTrimmer.class), null),
            (Context) scope.get(null, ClassRefs.of(Context.class), null),
            (IShortcutDao) scope.get(null, ClassRefs.of(IShortcutDao.class), null)
    );
    }
}
