package app.launcher;

import kotlin.jvm.functions.Function2;
import dralalio.launcher.savesystem.Database;

/**
 * Factory that builds a DatabaseBinding from the app scope, assistant settings, Database and
 * SessionStore.
 */
public final class DatabaseBindingFactory extends AbstractFactory implements Function2 {
    public static final DatabaseBindingFactory $INSTANCE = new DatabaseBindingFactory();

    public DatabaseBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        ImportantForAutofillSession importantForAutofillSession = (ImportantForAutofillSession) parametersObject;
        // Needs SessionStore, so the ContextBindingFactory binding must be resolvable in the same
        // scope.
        return new DatabaseBinding((AppScope) scope.get(null, ClassRefs.keyOf(AppScope.class), null), (AssistantSettings) scope.get(null, ClassRefs.keyOf(AssistantSettings.class), null), (Database) scope.get(null, ClassRefs.keyOf(Database.class), null), (SessionStore) scope.get(null, ClassRefs.keyOf(SessionStore.class), null));
    }
}
