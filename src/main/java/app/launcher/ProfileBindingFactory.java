/*
 * Produces a ProfileBinding by resolving seven dependencies from the Koin scope given to invoke.
 * These are the color scheme, the profile repository and store, the icon assistant controller, the
 * icon cache, the assistant repository and the error handler, each found by Kotlin class with no
 * qualifier.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class ProfileBindingFactory extends Lambda implements Function2 {
    public static final ProfileBindingFactory $INSTANCE = new ProfileBindingFactory();

    public ProfileBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder importantForAutofillSession = (ParametersHolder) parametersObject;
        // The arguments are positional, so reordering them means changing the ProfileBinding
        // constructor too. A failed lookup for any of the seven types throws from scope.get.
        return new ProfileBinding((ColorScheme) scope.get(Reflection.getOrCreateKotlinClass(ColorScheme.class), null, null), (ProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), (IconAssistantController) scope.get(Reflection.getOrCreateKotlinClass(IconAssistantController.class), null, null), (IconCache) scope.get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null), (AssistantRepository) scope.get(Reflection.getOrCreateKotlinClass(AssistantRepository.class), null, null), (ErrorHandler) scope.get(Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, null), (ProfileStore) scope.get(Reflection.getOrCreateKotlinClass(ProfileStore.class), null, null));
    }
}
