package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * Factory that builds a ShortcutDelegate from a ShortcutDao and an AppInfoLookup taken from the
 * scope.
 */
public final class ProviderPairFactory extends AbstractFactory implements Function2 {
    public static final ProviderPairFactory $INSTANCE = new ProviderPairFactory();

    public ProviderPairFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        ImportantForAutofillSession importantForAutofillSession = (ImportantForAutofillSession) parametersObject;
        // Looks up the concrete ShortcutDao key, not IShortcutDao, so a binding under the
        // interface key alone will not satisfy it.
        return new ShortcutDelegate((ShortcutDao) scope.get(null, ClassRefs.keyOf(ShortcutDao.class), null), (AppInfoLookup) scope.get(null, ClassRefs.keyOf(AppInfoLookup.class), null));
    }
}
