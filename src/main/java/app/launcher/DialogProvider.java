package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import dralalio.launcher.dialog.Payload;

/**
 * Factory for DialogScreen. It shares the Payload key with ListItemViewProvider, so both receive
 * the same binding.
 */
public final class DialogProvider extends Lambda implements Function2 {
    public static final DialogProvider INSTANCE = new DialogProvider();

    public DialogProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        ServiceLocator serviceLocator = (ServiceLocator) resolveSafe;
        InjectionContext injectionContext = (InjectionContext) module;
        // The six dependencies go to the DialogScreen constructor in this exact order. Several of
        // them have compatible-looking roles, such as the repositories, so reordering the casts
        // would misbind them or fail the cast. The CoroutineScope comes from the locator binding.
        return new DialogScreen((Payload) serviceLocator.resolve(null, ClassRefs.keyOf(Payload.class), null), (LayoutConfig) serviceLocator.resolve(null, ClassRefs.keyOf(LayoutConfig.class), null), (IconAssistantController) serviceLocator.resolve(null, ClassRefs.keyOf(IconAssistantController.class), null), (AssistantRepository) serviceLocator.resolve(null, ClassRefs.keyOf(AssistantRepository.class), null), (ProfileRepository) serviceLocator.resolve(null, ClassRefs.keyOf(ProfileRepository.class), null), (CoroutineScope) serviceLocator.resolve(null, ClassRefs.keyOf(CoroutineScope.class), null));
    }
}
