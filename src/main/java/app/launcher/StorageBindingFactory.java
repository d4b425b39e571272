/*
 * Constructs an Archive from six dependencies resolved from the Koin scope given to invoke. These
 * are a coroutine scope, assistant settings, the save-system Database, the app info lookup, the
 * SessionStore and an ArchiveReader, each taken by Kotlin class with no qualifier.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import dralalio.launcher.savesystem.Database;

public final class StorageBindingFactory extends Lambda implements Function2 {
    public static final StorageBindingFactory $INSTANCE = new StorageBindingFactory();

    public StorageBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder importantForAutofillSession = (ParametersHolder) parametersObject;
        // The first three lookups match those used for DatabaseBinding, so both objects receive
        // whatever single instance each of those types is bound to in the scope. Argument order
        // must match the Archive constructor.
        return new Archive((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (AssistantSettings) scope.get(Reflection.getOrCreateKotlinClass(AssistantSettings.class), null, null), (Database) scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null), (AppInfoLookup) scope.get(Reflection.getOrCreateKotlinClass(AppInfoLookup.class), null, null), (SessionStore) scope.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null), (ArchiveReader) scope.get(Reflection.getOrCreateKotlinClass(ArchiveReader.class), null, null));
    }
}
