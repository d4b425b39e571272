/*
 * Builds a DialogScreen from six dependencies that it looks up in a Koin Scope, inside a
 * two-argument Kotlin function of Scope and ParametersHolder. Each lookup passes a null qualifier
 * and null parameters, so each type resolves to its unqualified definition. The Payload also comes
 * from the scope, not from the ParametersHolder argument.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import dralalio.launcher.dialog.BaseDialogController.Payload;

public final class DialogProvider extends Lambda implements Function2 {
    public static final DialogProvider INSTANCE = new DialogProvider();

    public DialogProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        Scope serviceLocator = (Scope) resolveSafe;
        ParametersHolder injectionContext = (ParametersHolder) module;
        // Java evaluates arguments left to right, so the lookups run in this order: Payload,
        // LayoutConfig, IconAssistantController, AssistantRepository, ProfileRepository,
        // CoroutineScope. The first lookup that throws stops construction.
        return new DialogScreen((Payload) serviceLocator.get(Reflection.getOrCreateKotlinClass(Payload.class), null, null), (LayoutConfig) serviceLocator.get(Reflection.getOrCreateKotlinClass(LayoutConfig.class), null, null), (IconAssistantController) serviceLocator.get(Reflection.getOrCreateKotlinClass(IconAssistantController.class), null, null), (AssistantRepository) serviceLocator.get(Reflection.getOrCreateKotlinClass(AssistantRepository.class), null, null), (ProfileRepository) serviceLocator.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), (CoroutineScope) serviceLocator.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
    }
}
