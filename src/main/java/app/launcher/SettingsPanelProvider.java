package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
/**
 * Stateless factory for SettingsPanel, registered through its shared INSTANCE.
 */
public final class SettingsPanelProvider extends Lambda implements Function2 {
    public static final SettingsPanelProvider INSTANCE = new SettingsPanelProvider();

    public SettingsPanelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        ServiceLocator serviceLocator = (ServiceLocator) resolveSafe;
        InjectionContext injectionContext = (InjectionContext) module;
        // The four dependencies are passed positionally in constructor order. Each is looked up by
        // class key only, with a null qualifier and null parameters.
        return new SettingsPanel((PurchaseRemoteConfig) serviceLocator.resolve(null, ClassRefs.keyOf(PurchaseRemoteConfig.class), null), (ProfileState) serviceLocator.resolve(null, ClassRefs.keyOf(ProfileState.class), null), (Analytics) serviceLocator.resolve(null, ClassRefs.keyOf(Analytics.class), null), (LoginSettings) serviceLocator.resolve(null, ClassRefs.keyOf(LoginSettings.class), null));
    }
}
