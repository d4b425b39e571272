package app.launcher;

/**
 * Despite its name, this factory builds a ViewHolderFactory rather than a session object.
 */
public final class SessionBindingFactory extends AbstractFactory implements BinaryFunction {
    public static final SessionBindingFactory $INSTANCE = new SessionBindingFactory();

    public SessionBindingFactory() {
        super(2);
    }

    @Override
    public final Object create(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        ImportantForAutofillSession importantForAutofillSession = (ImportantForAutofillSession) parametersObject;
        // Takes SessionProvider and ColorScheme from the scope; the same ColorScheme key is also
        // read by ProfileBindingFactory.
        return new ViewHolderFactory((SessionProvider) scope.get(null, ClassRefs.keyOf(SessionProvider.class), null), (ColorScheme) scope.get(null, ClassRefs.keyOf(ColorScheme.class), null));
    }
}
