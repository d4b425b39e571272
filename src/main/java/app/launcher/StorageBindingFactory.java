package app.launcher;

import kotlin.jvm.functions.Function2;
import dralalio.launcher.savesystem.Database;

/**
 * Factory that builds an Archive; its inputs are those of DatabaseBinding plus AppInfoLookup and
 * ArchiveReader.
 */
public final class StorageBindingFactory extends AbstractFactory implements Function2 {
    public static final StorageBindingFactory $INSTANCE = new StorageBindingFactory();

    public StorageBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        ImportantForAutofillSession importantForAutofillSession = (ImportantForAutofillSession) parametersObject;
        // Reads SessionStore and Database through the same keys as DatabaseBindingFactory, so both
        // objects share those bindings.
        return new Archive((AppScope) scope.get(null, ClassRefs.keyOf(AppScope.class), null), (AssistantSettings) scope.get(null, ClassRefs.keyOf(AssistantSettings.class), null), (Database) scope.get(null, ClassRefs.keyOf(Database.class), null), (AppInfoLookup) scope.get(null, ClassRefs.keyOf(AppInfoLookup.class), null), (SessionStore) scope.get(null, ClassRefs.keyOf(SessionStore.class), null), (ArchiveReader) scope.get(null, ClassRefs.keyOf(ArchiveReader.class), null));
    }
}
