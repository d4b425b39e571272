/*
 * Koin definition function that builds a ColorProvider from nine dependencies, each fetched by
 * type from the scope that invokes it. Koin passes the resolving scope and the injection
 * parameters to invoke. The dependencies are resolved left to right in constructor order, and the
 * new object comes back typed as Object.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import dralalio.launcher.savesystem.Database;

public final class DatabaseFactory2 extends Lambda implements Function2 {
    /**
     * The class holds no state, so this single shared instance can serve every resolution.
     */
    public static final DatabaseFactory2 INSTANCE = new DatabaseFactory2();
    public DatabaseFactory2() {
        // Passing 2 sets the arity that Lambda reports, matching the two arguments invoke takes.
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        Scope scope = (Scope) scopeObj;
        ParametersHolder context = (ParametersHolder) contextObj;
        // Each get passes a null qualifier and null parameters, so the unqualified definition of
        // each type is used. A type with no definition makes get throw rather than return null.
        return new ColorProvider(
            (ProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null),
            (Database) scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null),
            (SessionStore) scope.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null),
            (AppSettings) scope.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null),
            (AssistantSettings) scope.get(Reflection.getOrCreateKotlinClass(AssistantSettings.class), null, null),
            (AppInfoLookup) scope.get(Reflection.getOrCreateKotlinClass(AppInfoLookup.class), null, null),
            (BatchFactory) scope.get(Reflection.getOrCreateKotlinClass(BatchFactory.class), null, null),
            (AssistantRepository) scope.get(Reflection.getOrCreateKotlinClass(AssistantRepository.class), null, null),
            (IconAssistantController) scope.get(Reflection.getOrCreateKotlinClass(IconAssistantController.class), null, null)
    );
    }
}
