/*
 * Creates a DatabaseBinding from four values taken from the Koin scope passed to invoke: a
 * coroutine scope, assistant settings, the save-system Database and the SessionStore. Each is
 * resolved by Kotlin class with no qualifier or parameters.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import dralalio.launcher.savesystem.Database;

public final class DatabaseBindingFactory extends Lambda implements Function2 {
    public static final DatabaseBindingFactory $INSTANCE = new DatabaseBindingFactory();

    public DatabaseBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder importantForAutofillSession = (ParametersHolder) parametersObject;
        // Each call resolves the four values in argument order and builds a new binding. A missing
        // definition for any type makes scope.get throw before the constructor runs.
        return new DatabaseBinding((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (AssistantSettings) scope.get(Reflection.getOrCreateKotlinClass(AssistantSettings.class), null, null), (Database) scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null), (SessionStore) scope.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null));
    }
}
