/*
 * Koin definition function that builds a Save from five dependencies resolved from the calling
 * scope: an app-info lookup, the save-system Database, analytics, a coroutine scope and an
 * archive.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import dralalio.launcher.savesystem.Database;

/**
 * Stateless function object. INSTANCE is the shared copy, though the public constructor still
 * allows more.
 */
public final class SaveFactory extends Lambda implements Function2 {
    public static final SaveFactory INSTANCE = new SaveFactory();
    public SaveFactory() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        Scope scope = (Scope) scopeObj;
        ParametersHolder context = (ParametersHolder) contextObj;
        // Database is the savesystem type imported above, the same type DatabaseFactory2 resolves,
        // so both get whatever this scope returns for it.
        return new Save(
            (AppInfoLookup) scope.get(Reflection.getOrCreateKotlinClass(AppInfoLookup.class), null, null),
            (Database) scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null),
            (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null),
            (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
            (Archive) scope.get(Reflection.getOrCreateKotlinClass(Archive.class), null, null)
    );
    }
}
