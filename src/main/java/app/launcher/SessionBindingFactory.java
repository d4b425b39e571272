package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * Despite its name, this factory builds a ViewHolderFactory rather than a session object.
 */
public final class SessionBindingFactory extends AbstractFactory implements Function2 {
    public static final SessionBindingFactory $INSTANCE = new SessionBindingFactory();

    public SessionBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        ImportantForAutofillSession importantForAutofillSession = (ImportantForAutofillSession) parametersObject;
        // Takes SessionProvider and ColorScheme from the scope; the same ColorScheme key is also
        // read by ProfileBindingFactory.
        return new ViewHolderFactory((SessionProvider) scope.get(null, ClassRefs.keyOf(SessionProvider.class), null), (ColorScheme) scope.get(null, ClassRefs.keyOf(ColorScheme.class), null));
    }
}
