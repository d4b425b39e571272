package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * Factory that builds a ProfileBinding from seven dependencies resolved from the scope.
 */
public final class ProfileBindingFactory extends AbstractFactory implements Function2 {
    public static final ProfileBindingFactory $INSTANCE = new ProfileBindingFactory();

    public ProfileBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        ImportantForAutofillSession importantForAutofillSession = (ImportantForAutofillSession) parametersObject;
        // Uses IconCache and AssistantRepository, the same keys SessionStore reads, so both get
        // whatever single instance the scope returns for each key.
        return new ProfileBinding((ColorScheme) scope.get(null, ClassRefs.keyOf(ColorScheme.class), null), (ProfileRepository) scope.get(null, ClassRefs.keyOf(ProfileRepository.class), null), (IconAssistantController) scope.get(null, ClassRefs.keyOf(IconAssistantController.class), null), (IconCache) scope.get(null, ClassRefs.keyOf(IconCache.class), null), (AssistantRepository) scope.get(null, ClassRefs.keyOf(AssistantRepository.class), null), (ErrorHandler) scope.get(null, ClassRefs.keyOf(ErrorHandler.class), null), (ProfileStore) scope.get(null, ClassRefs.keyOf(ProfileStore.class), null));
    }
}
