package app.launcher;

import kotlin.jvm.functions.Function2;
import android.content.Context;

/**
 * Factory that builds a SessionStore by pulling its nine dependencies out of the scope passed in.
 */
public final class ContextBindingFactory extends AbstractFactory implements Function2 {
    public static final ContextBindingFactory $INSTANCE = new ContextBindingFactory();

    public ContextBindingFactory() {
        // The 2 is passed to AbstractFactory and matches create taking two arguments, scope and
        // parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        ImportantForAutofillSession importantForAutofillSession = (ImportantForAutofillSession) parametersObject;
        // Each dependency is looked up by class key; if the scope cannot supply one, construction
        // fails here before a SessionStore exists.
        return new SessionStore((Context) scope.get(null, ClassRefs.keyOf(Context.class), null), (AppSettings) scope.get(null, ClassRefs.keyOf(AppSettings.class), null), (QueryTrimmer) scope.get(null, ClassRefs.keyOf(QueryTrimmer.class), null), (IconCache) scope.get(null, ClassRefs.keyOf(IconCache.class), null), (PackWatcher) scope.get(null, ClassRefs.keyOf(PackWatcher.class), null), (AssistantRepository) scope.get(null, ClassRefs.keyOf(AssistantRepository.class), null), (TaskQueue) scope.get(null, ClassRefs.keyOf(TaskQueue.class), null), (AnalyticsTracker) scope.get(null, ClassRefs.keyOf(AnalyticsTracker.class), null), (IShortcutDao) scope.get(null, ClassRefs.keyOf(IShortcutDao.class), null));
    }
}
