package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import dralalio.launcher.savesystem.Database;

public final class SaveFactory extends Lambda implements Function2 {
    public static final SaveFactory INSTANCE = new SaveFactory();
    public SaveFactory() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        ServiceLocator scope = (ServiceLocator) scopeObj;
        InjectionContext context = (InjectionContext) contextObj;
        // Builds Save from five scope lookups, including the save-system Database and a
        // CoroutineScope, so it runs work on whatever coroutine scope the container binds.
        return new Save(
            (AppInfoLookup) scope.get(null, ClassRefs.of(AppInfoLookup.class), null),
            (Database) scope.get(null, ClassRefs.of(Database.class), null),
            (Analytics) scope.get(null, ClassRefs.of(Analytics.class), null),
            (CoroutineScope) scope.get(null, ClassRefs.of(CoroutineScope.class), null),
            (Archive) scope.get(null, ClassRefs.of(Archive.class), null)
    );
    }
}
