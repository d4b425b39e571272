package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
/**
 * Factory for ItemList. Its name says ListItem, but it constructs an ItemList.
 */
public final class ListItemProvider extends Lambda implements Function2 {
    public static final ListItemProvider INSTANCE = new ListItemProvider();

    public ListItemProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        ServiceLocator serviceLocator = (ServiceLocator) resolveSafe;
        InjectionContext injectionContext = (InjectionContext) module;
        // Both dependencies are passed in constructor order and resolved by class key alone.
        return new ItemList((PurchaseRemoteConfig) serviceLocator.resolve(null, ClassRefs.keyOf(PurchaseRemoteConfig.class), null), (AppListBlacklist) serviceLocator.resolve(null, ClassRefs.keyOf(AppListBlacklist.class), null));
    }
}
