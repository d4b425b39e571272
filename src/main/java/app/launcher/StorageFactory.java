/*
 * Koin definition function that builds an AssistantConfig from a Config, a QueryTrimmer, the
 * Android Context and an IShortcutDao, each resolved from the calling scope.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;

public final class StorageFactory extends Lambda implements Function2 {
    public static final StorageFactory INSTANCE = new StorageFactory();
    public StorageFactory() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        Scope scope = (Scope) scopeObj;
        ParametersHolder context = (ParametersHolder) contextObj;
        // Each of the four lookups throws if its type has no definition. Construction therefore
        // fails before AssistantConfig could receive a missing dependency.
        return new AssistantConfig(
            (Config) scope.get(Reflection.getOrCreateKotlinClass(Config.class), null, null),
            (QueryTrimmer) scope.get(Reflection.getOrCreateKotlinClass(QueryTrimmer.class), null, null),
            (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
            (IShortcutDao) scope.get(Reflection.getOrCreateKotlinClass(IShortcutDao.class), null, null)
    );
    }
}
