/*
 * Builds a DatabaseModule inside a two-argument Kotlin function that takes a Koin Scope and a
 * ParametersHolder. It looks up a CoroutineScope, AssistantSettings, Database and SessionStore in
 * the scope by type, in constructor order, and passes them straight to the constructor.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import dralalio.launcher.savesystem.Database;

public final class DatabaseProvider extends Lambda implements Function2 {
    /**
     * One shared instance serves every caller, because invoke keeps no fields and builds a new
     * DatabaseModule on each call.
     */
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public DatabaseProvider() {
        // The arity of 2 tells the Kotlin Lambda base how many arguments invoke accepts.
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        Scope serviceLocator = (Scope) resolveSafe;
        ParametersHolder injectionContext = (ParametersHolder) module;
        return new DatabaseModule((CoroutineScope) serviceLocator.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (AssistantSettings) serviceLocator.get(Reflection.getOrCreateKotlinClass(AssistantSettings.class), null, null), (Database) serviceLocator.get(Reflection.getOrCreateKotlinClass(Database.class), null, null), (SessionStore) serviceLocator.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null));
    }
}
