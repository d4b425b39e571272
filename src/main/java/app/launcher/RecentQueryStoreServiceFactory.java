package app.launcher;

import android.content.Context;

/**
 * Stateless factory for RecentQueryStore.
 */
public final class RecentQueryStoreServiceFactory extends LambdaBase
        implements BiFactory {
    public static final RecentQueryStoreServiceFactory INSTANCE = new RecentQueryStoreServiceFactory();

    @Override
    public final Object create(Object argsObj, Object scopeObj) {
        Scope2 scope = (Scope2) argsObj;
        InjectionContext args = (InjectionContext) scopeObj;
        // Context, NougatSupport and AppScope are looked up by class and passed positionally; the
        // second argument is ignored.
        return new RecentQueryStore((Context) scope.get(null, ClassRefs.of(Context.class), null), (NougatSupport) scope.get(null, ClassRefs.of(NougatSupport.class), null), (AppScope) scope.get(null, ClassRefs.of(AppScope.class), null));
    }

    public RecentQueryStoreServiceFactory() {
        super(2);
    }
}
