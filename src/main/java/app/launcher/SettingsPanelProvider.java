/*
 * Builds a SettingsPanel from a PurchaseRemoteConfig, a ProfileState, an Analytics instance and
 * LoginSettings, each looked up by type in a Koin Scope inside a two-argument Kotlin function of
 * Scope and ParametersHolder.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
public final class SettingsPanelProvider extends Lambda implements Function2 {
    public static final SettingsPanelProvider INSTANCE = new SettingsPanelProvider();

    public SettingsPanelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        // Passing anything other than a Scope as the first argument fails this cast with
        // ClassCastException.
        Scope serviceLocator = (Scope) resolveSafe;
        ParametersHolder injectionContext = (ParametersHolder) module;
        // ListItemProvider also looks up PurchaseRemoteConfig by type, so both objects receive
        // whatever the scope's unqualified definition returns for that type.
        return new SettingsPanel((PurchaseRemoteConfig) serviceLocator.get(Reflection.getOrCreateKotlinClass(PurchaseRemoteConfig.class), null, null), (ProfileState) serviceLocator.get(Reflection.getOrCreateKotlinClass(ProfileState.class), null, null), (Analytics) serviceLocator.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), (LoginSettings) serviceLocator.get(Reflection.getOrCreateKotlinClass(LoginSettings.class), null, null));
    }
}
