/*
 * Koin definition callback that resolves six values from the given scope one at a time and returns
 * a new ContentController built from the store, observer and config source among them.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
public final class SixServiceFactory extends Lambda
        implements Function2 {
    public static final SixServiceFactory INSTANCE = new SixServiceFactory();

    @Override
    public final Object invoke(Object argsObj, Object scopeObj) {
        // The first argument is the Scope and the second is the ParametersHolder, regardless of
        // their names.
        Scope scope = (Scope) argsObj;
        ParametersHolder args = (ParametersHolder) scopeObj;
        // payload, events and cache are resolved but not passed to the controller
        Holders.HolderPayload payload = (Holders.HolderPayload) scope.get(Reflection.getOrCreateKotlinClass(Holders.HolderPayload.class), null, null);
        // Every lookup passes the Java class as a KClass with no qualifier or parameters, so each
        // one picks the scope's unqualified definition.
        ContentStore store = (ContentStore) scope.get(Reflection.getOrCreateKotlinClass(ContentStore.class), null, null);
        ContentObserver observer = (ContentObserver) scope.get(Reflection.getOrCreateKotlinClass(ContentObserver.class), null, null);
        ConfigSource configSource = (ConfigSource) scope.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null);
        ContentEvents events = (ContentEvents) scope.get(Reflection.getOrCreateKotlinClass(ContentEvents.class), null, null);
        ContentCache cache = (ContentCache) scope.get(Reflection.getOrCreateKotlinClass(ContentCache.class), null, null);
        // Each call makes a new controller.
        return new ContentController(store, observer, configSource);
    }

    public SixServiceFactory() {
        super(2);
    }
}
