package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
/**
 * Stateless factory for SaveList that pulls three dependencies from the locator by their class
 * keys.
 */
public final class SaveListProvider extends Lambda implements Function2 {
    public static final SaveListProvider INSTANCE = new SaveListProvider();

    public SaveListProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        ServiceLocator serviceLocator = (ServiceLocator) resolveSafe;
        InjectionContext injectionContext = (InjectionContext) module;
        // Argument order must follow the SaveList constructor. IntegrationSwitch is also used by
        // other factories here, so they all receive whatever that one binding supplies.
        return new SaveList((IntegrationSwitch) serviceLocator.resolve(null, ClassRefs.keyOf(IntegrationSwitch.class), null), (PurchaseRepository) serviceLocator.resolve(null, ClassRefs.keyOf(PurchaseRepository.class), null), (IconPackManager) serviceLocator.resolve(null, ClassRefs.keyOf(IconPackManager.class), null));
    }
}
